// Stand-in for the game's texture: its sampler, nearest by default.
package net.minecraft;

import com.mojang.blaze3d.textures.FilterMode;

public class class_1044 {
    public FilterMode field_63613 = FilterMode.NEAREST;
}
