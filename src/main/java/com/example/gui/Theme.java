/*
 * Shared look: the accent colour and the window and card corner radii.
 */
package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Theme {
    public static final int ACCENT = 0xFF2F86D6;

    private Theme() {}

    public static float windowRadius() { return 14.0F; }

    public static float cardRadius() { return 10.0F; }
}
