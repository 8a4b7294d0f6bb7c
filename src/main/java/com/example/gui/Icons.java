package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class Icons {
    private Icons() {}

    /** A chevron in a size × size box; direction 0 points left, any other right. */
    public static void arrow(class_332 g, int direction, float x, float y, float size, int color) {
        float stroke = Math.max(1.5F, size / 6.0F);
        for (int row = 0; row < Math.round(size); row++) {
            float bend = Math.abs(row + 0.5F - size / 2.0F) * 0.55F;
            float from = direction == 0 ? x + size * 0.25F + bend : x + size * 0.75F - bend - stroke;
            g.method_25294(Math.round(from), Math.round(y) + row, Math.round(from + stroke), Math.round(y) + row + 1, color);
        }
    }

    /** Head and shoulders in a size × size box. */
    public static void person(class_332 g, float x, float y, float size, int color) {
        RenderUtil.disc(g, x + size / 2.0F, y + size * 0.3F, size * 0.2F, color);
        RenderUtil.roundedRect(g, x + size * 0.18F, y + size * 0.58F, size * 0.64F, size * 0.42F, size * 0.2F, color);
    }
}
