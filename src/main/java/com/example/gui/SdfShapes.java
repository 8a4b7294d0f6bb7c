package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class SdfShapes {
    private static final int LAYERS = 4;

    private SdfShapes() {}

    /** A soft shadow: translucent rounded rects widening by up to blur, offset by dx, dy. */
    public static void shadow(class_332 g, float x, float y, float w, float h, float radius, int color, float blur, float dx, float dy) {
        int layer = ColorUtil.withAlphaFactor(color, 1.0F / LAYERS);
        for (int i = LAYERS; i >= 1; i--) {
            float grow = blur * i / LAYERS;
            RenderUtil.roundedRect(g, x + dx - grow, y + dy - grow, w + 2.0F * grow, h + 2.0F * grow, radius + grow, layer);
        }
    }
}
