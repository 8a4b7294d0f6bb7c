/*
 * Forwards pose operations of a draw context to the matrix stack returned by method_51448, using
 * its 2D translate, rotate and scale. rotateZ converts degrees to radians, and callers must pair
 * each push with a pop.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** Pose calls on the context's 2D matrix stack; z is ignored. */
@Environment(EnvType.CLIENT)
public final class GuiCompat {
    private GuiCompat() {}

    public static void push(class_332 context) { context.method_51448().pushMatrix(); }

    public static void translate(class_332 context, float x, float y, float z) { context.method_51448().translate(x, y); }

    public static void rotateZ(class_332 context, float degrees) { context.method_51448().rotate((float) Math.toRadians(degrees)); }

    public static void scale(class_332 context, float x, float y, float z) { context.method_51448().scale(x, y); }

    public static void pop(class_332 context) { context.method_51448().popMatrix(); }
}
