package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** The window frame of the mod's screens, designed at 660 × 500. */
@Environment(EnvType.CLIENT)
public final class CloudUiFrame {
    private static final float MARGIN = 12.0F;

    private CloudUiFrame() {}

    /** The scale, at most 1, at which the design frame fits the screen with a margin. */
    public static float fit(int width, int height) {
        return Math.min(1.0F, Math.min((width - 2.0F * MARGIN) / 660.0F, (height - 2.0F * MARGIN) / 500.0F));
    }

    public static void shell(class_332 g, float x, float y, float w, float h, float alpha) {
        SdfShapes.shadow(g, x, y, w, h, Theme.windowRadius(), ColorUtil.withAlphaFactor(0x66000000, alpha), 18.0F, 0.0F, 8.0F);
        RenderUtil.roundedRect(g, x, y, w, h, Theme.windowRadius(), ColorUtil.withAlphaFactor(0xFFEAF2F5, alpha));
        RenderUtil.roundedRectOutline(g, x, y, w, h, Theme.windowRadius(), 1.0F, ColorUtil.withAlphaFactor(0xFFCBD9E2, alpha));
    }

    /** The mod's mark: an accent rounded square with a white dot. */
    public static void brand(class_332 g, float x, float y, float size, float alpha) {
        RenderUtil.roundedRect(g, x, y, size, size, size * 0.3F, ColorUtil.withAlphaFactor(Theme.ACCENT, alpha));
        RenderUtil.disc(g, x + size / 2.0F, y + size / 2.0F, size * 0.2F, ColorUtil.withAlphaFactor(0xFFFFFFFF, alpha));
    }
}
