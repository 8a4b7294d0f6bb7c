// Stand-in for the game's key binding: matches key and mouse events and counts presses.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_304 {
    private static final Map<String, class_304> KEYS = new HashMap<>();
    private class_3675.class_306 key;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        key = type.method_1447(code);
        KEYS.put(id, this);
    }

    public boolean method_1417(class_11908 input) { return key.equals(class_3675.method_15985(input)); }

    public boolean method_1433(class_11909 click) { return key.equals(class_3675.class_307.field_1672.method_1447(click.method_74245())); }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : KEYS.values()) if (binding.key.equals(key)) binding.timesPressed++;
    }

    /**
     * Rebinding takes effect at once here, as presses scan all bindings; the game's key lookup
     * refreshes only in updateKeysByCode.
     */
    public void method_1422(class_3675.class_306 key) { this.key = key; }

    public record class_11900(class_2960 id) {
        private static final Set<class_2960> REGISTERED = new HashSet<>();

        public static class_11900 method_74698(class_2960 id) {
            if (!REGISTERED.add(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered");
            return new class_11900(id);
        }
    }
}
