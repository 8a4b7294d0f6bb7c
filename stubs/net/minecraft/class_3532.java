// Stand-in for the game's math helper.
package net.minecraft;

public final class class_3532 {
    public static float method_15374(float value) { return (float) Math.sin(value); }

    public static float method_15379(float value) { return Math.abs(value); }
}
