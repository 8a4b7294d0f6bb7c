// Stand-in for the game's positioned sound instance.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch) implements class_1113 {
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) { return new class_1109(sound.value(), pitch); }

    @Override public String toString() { return sound.id() + " pitch " + pitch; }
}
