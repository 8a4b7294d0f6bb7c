/*
 * Plays the button-click sound through the client's sound manager; CloudFrameScreen calls it each
 * time a button consumes a click.
 */
package com.example.gui;

import com.example.CloudCompat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public final class UiSounds {
    private UiSounds() {}

    public static void click() {
        CloudCompat.playSound(class_310.method_1551().method_1483(), class_1109.method_47978(class_3417.field_15015, 1.0F));
    }
}
