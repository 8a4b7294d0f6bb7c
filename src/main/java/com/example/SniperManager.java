package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class SniperManager {
    /** Font preset of the mod's UI text; see UiText. */
    public static String guiFontPreset = "inter";

    private SniperManager() {}
}
