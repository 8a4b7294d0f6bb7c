package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** Shapes drawn as one fill per pixel row. */
@Environment(EnvType.CLIENT)
public final class RenderUtil {
    /** Seconds of frames drawn so far; the text field's caret blinks on it. */
    static float frameClock;

    private RenderUtil() {}

    public static void beginFrame(float dt) { frameClock += dt; }

    public static void roundedRect(class_332 g, float x, float y, float w, float h, float radius, int color) {
        rows(g, x, y, w, h, radius, 0.0F, color, color);
    }

    /** Colour runs from top to bottom. */
    public static void roundedRectGradient(class_332 g, float x, float y, float w, float h, float radius, int top, int bottom) {
        rows(g, x, y, w, h, radius, 0.0F, top, bottom);
    }

    public static void roundedRectOutline(class_332 g, float x, float y, float w, float h, float radius, float thickness, int color) {
        rows(g, x, y, w, h, radius, thickness, color, color);
    }

    /** A rounded rect, filled when thickness is 0, row by row. */
    private static void rows(class_332 g, float x, float y, float w, float h, float radius, float thickness, int top, int bottom) {
        int x0 = Math.round(x), y0 = Math.round(y), x1 = Math.round(x + w), y1 = Math.round(y + h);
        float r = Math.min(radius, Math.min(w, h) / 2.0F);
        for (int row = y0; row < y1; row++) {
            float edge = Math.min(row + 0.5F - y0, y1 - row - 0.5F);
            int outer = Math.round(inset(r, edge));
            int color = y1 - y0 < 2 ? top : ColorUtil.lerp(top, bottom, (row - y0) / (float) (y1 - y0 - 1));
            if (thickness <= 0.0F || edge < thickness) {
                g.method_25294(x0 + outer, row, x1 - outer, row + 1, color);
                continue;
            }
            int inner = Math.max(outer + 1, Math.round(thickness + inset(r - thickness, edge - thickness)));
            g.method_25294(x0 + outer, row, x0 + inner, row + 1, color);
            g.method_25294(x1 - inner, row, x1 - outer, row + 1, color);
        }
    }

    /** How far corners of radius r cut into a row edge pixels from the top or bottom. */
    private static float inset(float r, float edge) {
        float d = r - edge;
        return d <= 0.0F ? 0.0F : r - (float) Math.sqrt(r * r - d * d);
    }

    public static void divider(class_332 g, float x, float y, float w, int color, float insetLeft, float insetRight) {
        g.method_25294(Math.round(x + insetLeft), Math.round(y), Math.round(x + w - insetRight), Math.round(y) + 1, color);
    }

    public static void disc(class_332 g, float cx, float cy, float r, int color) {
        roundedRect(g, cx - r, cy - r, 2.0F * r, 2.0F * r, r, color);
    }

    public static void ring(class_332 g, float cx, float cy, float r, float thickness, int color) {
        roundedRectOutline(g, cx - r, cy - r, 2.0F * r, 2.0F * r, r, thickness, color);
    }
}
