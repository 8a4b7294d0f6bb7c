/*
 * After the injected method finishes, textures with ids in the template-mod namespace get a new
 * sampler. Reflection replaces their sampler field with a linear-filtering sampler from the render
 * system's sampler cache, so scaled UI text is smoothed rather than blocky.
 */
package com.example.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import java.lang.reflect.Field;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1060;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Switches the mod's dedicated UI font textures to linear sampling. Failures
 * are ignored and leave the texture unchanged. */
@Environment(EnvType.CLIENT)
@Mixin(class_1060.class)
public abstract class CloudFontTextureMixin {
    @Inject(method = "method_4616", at = @At("TAIL"))
    private void cloud$smoothUiFont(net.minecraft.class_2960 id, net.minecraft.class_1044 texture, CallbackInfo ci) {
        if (id == null || texture == null || !id.method_12836().equals("template-mod")
                || !id.method_12832().startsWith("")) return;
        try {
            // The field is looked up by name on every call. Any failure, such as a missing field
            // or denied access, is caught and leaves the sampler as it was.
            Field sampler = net.minecraft.class_1044.class.getDeclaredField("field_63613");
            sampler.setAccessible(true);
            sampler.set(texture, RenderSystem.getSamplerCache().method_75297(FilterMode.LINEAR));
        } catch (Throwable ignored) {}
    }
}
