package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** ARGB colour maths. */
@Environment(EnvType.CLIENT)
public final class ColorUtil {
    private ColorUtil() {}

    /** Scales the alpha channel by factor, clamped to 0–1. */
    public static int withAlphaFactor(int argb, float factor) {
        int alpha = Math.round((argb >>> 24) * Math.max(0.0F, Math.min(1.0F, factor)));
        return alpha << 24 | argb & 0xFFFFFF;
    }

    /** Mixes each channel from a (t = 0) to b (t = 1). */
    public static int lerp(int a, int b, float t) {
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = a >>> shift & 0xFF, to = b >>> shift & 0xFF;
            out |= Math.round(from + (to - from) * t) << shift;
        }
        return out;
    }
}
