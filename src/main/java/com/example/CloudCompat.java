/*
 * Lets the mod's code keep calling drawing, input and key-binding helpers in a flat, older style
 * while the game uses context-owned 2D matrices and event objects for input. Screens get a
 * matrix-stack wrapper from matrices(context) whose push, pop, scale and translate go straight to
 * that context's own 2D stack. The event helpers wrap raw mouse, key and character values into
 * event objects. The key helpers create bindings that all share one lazily built category.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_11719;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4587;

/** Adapters from the mod's older-style calls to the event-based input and 2D matrix APIs. */
@Environment(EnvType.CLIENT)
public final class CloudCompat {
    private CloudCompat() {}

    /**
     * One wrapper is cached for the most recently seen context, so repeated calls within a frame
     * return the same object instead of allocating a new one.
     */
    private static class_332 lastContext;
    private static MxStack lastStack;

    /** Returns an MxStack bound to the given context, reused while the context stays the same. */
    public static class_4587 matrices(class_332 context) {
        MxStack s = lastStack;
        // The context is compared by identity, so a different context object always gets a fresh
        // wrapper that replaces the cached one.
        if (s == null || lastContext != context) { s = new MxStack(context); lastStack = s; lastContext = context; }
        return s;
    }

    /** DrawContext#fill — the z argument is ignored. */
    public static void fill6(class_332 context, int x1, int y1, int x2, int y2, int z, int color) {
        context.method_25294(x1, y1, x2, y2, color);
    }

    /**
     * Returns the x just past the drawn string so calls can be chained along a line; with x 10 and
     * a width of 42 the next text starts at 52.
     */
    public static int drawText(class_332 context, class_327 tr, String text, int x, int y, int color, boolean shadow) {
        context.method_51433(tr, text, x, y, color, shadow);
        return x + tr.method_1727(text);
    }

    /**
     * Same chaining contract as drawText, but width is measured on the text component rather than
     * on a plain string.
     */
    public static int drawTextT(class_332 context, class_327 tr, class_2561 text, int x, int y, int color, boolean shadow) {
        context.method_51439(tr, text, x, y, color, shadow);
        return x + tr.method_27525(text);
    }

    public static double scaleFactor(class_1041 window) { return window.method_4495(); }

    public static void playSound(class_1144 manager, class_1113 sound) { manager.method_4873(sound); }

    /**
     * Mouse clicks are wrapped with modifiers 0.
     */
    public static class_11909 click(double x, double y, int button) { return new class_11909(x, y, new class_11910(button, 0)); }

    public static class_11908 key(int keyCode, int scanCode, int modifiers) { return new class_11908(keyCode, scanCode, modifiers); }

    public static class_11905 chr(char c, int modifiers) { return new class_11905(c, modifiers); }

    public static class_2583 withFont(class_2583 style, class_2960 id) { return style.method_27704(new class_11719.class_11721(id)); }

    /**
     * The event is built with modifiers 0, so only the key code and scan code take part in the
     * match.
     */
    public static boolean keyMatches(class_304 bind, int keyCode, int scanCode) {
        return bind.method_1417(new class_11908(keyCode, scanCode, 0));
    }

    public static class_3675.class_306 fromKey(int keyCode, int scanCode) {
        return class_3675.method_15985(new class_11908(keyCode, scanCode, 0));
    }

    public static boolean isKeyDown(long window, int key) {
        return class_3675.method_15987(class_310.method_1551().method_22683(), key);
    }

    /**
     * Reports true when either of the two key codes is held in the current client window.
     */
    public static boolean hasControlDown() {
        class_1041 w = class_310.method_1551().method_22683();
        return class_3675.method_15987(w, 341) || class_3675.method_15987(w, 345);
    }

    /**
     * Created on the first newKey call and then reused, so every binding made here lands in the
     * same category.
     */
    private static class_304.class_11900 category;

    /**
     * The field is qualified with the class name because the String parameter of the same name
     * shadows it.
     */
    public static class_304 newKey(String id, class_3675.class_307 type, int code, String category) {
        if (CloudCompat.category == null) {
            CloudCompat.category = class_304.class_11900.method_74698(class_2960.method_60655("template-mod", "anti_gravity"));
        }
        return new class_304(id, type, code, CloudCompat.category);
    }

    /** Matrix stack forwarding push/pop/scale/translate to the context's 2D matrix stack; z is ignored. */
    private static final class MxStack extends class_4587 {
        private final class_332 context;

        MxStack(class_332 context) { this.context = context; }

        /**
         * Push and pop go straight to the context's 2D stack, so every push must be matched by a
         * pop on that same stack.
         */
        @Override public void method_22903() { context.method_51448().pushMatrix(); }

        @Override public void method_22909() { context.method_51448().popMatrix(); }

        /**
         * Only x and y reach the 2D stack and the z factor is dropped, so callers passing 1 for z
         * lose nothing.
         */
        @Override public void method_22905(float x, float y, float z) { context.method_51448().scale(x, y); }

        @Override public void method_46416(float x, float y, float z) { context.method_51448().translate(x, y); }
    }
}
