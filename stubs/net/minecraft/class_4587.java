// Stand-in for the game's 3D matrix stack.
package net.minecraft;

import org.joml.Matrix4fStack;

public class class_4587 {
    /**
     * Keeps no normal matrix, unlike the game.
     */
    private final Matrix4fStack stack = new Matrix4fStack(16);

    public void method_22903() { stack.pushMatrix(); }

    public void method_22909() { stack.popMatrix(); }

    public void method_22905(float x, float y, float z) { stack.scale(x, y, z); }

    public void method_46416(float x, float y, float z) { stack.translate(x, y, z); }
}
