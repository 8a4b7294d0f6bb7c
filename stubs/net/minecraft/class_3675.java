// Stand-in for the game's input utilities: keys by type and code, held keys read from the window.
package net.minecraft;

public final class class_3675 {
    public static class_306 method_15985(class_11908 input) { return class_307.field_1668.method_1447(input.comp_4795()); }

    public static boolean method_15987(class_1041 window, int key) { return window.held.contains(key); }

    public record class_306(class_307 type, int code) {}

    public enum class_307 {
        field_1668, field_1672;

        public class_306 method_1447(int code) { return new class_306(this, code); }
    }
}
