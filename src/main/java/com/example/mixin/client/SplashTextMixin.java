/*
 * Replaces the vanilla splash drawing with a pulsing purple version on a translucent box. The box
 * is placed 90 right of screen centre at y 70, rotated by -20 and scaled. The vanilla method is
 * then cancelled.
 */
package com.example.mixin.client;

import com.example.GuiCompat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8519.class)
public class SplashTextMixin {
    @Shadow @Final private class_2561 field_44666;

    @Inject(method = "method_51453", at = @At("HEAD"), cancellable = true)
    private void renderPurple(class_332 context, int screenWidth, class_327 font, float alpha, CallbackInfo ci) {
        renderCustomSplash(context, screenWidth, font, alpha, ci);
    }

    private void renderCustomSplash(class_332 context, int screenWidth, class_327 font, float alpha, CallbackInfo ci) {
        // With no text the method returns without cancelling, so vanilla drawing still runs.
        if (this.field_44666 == null) return;
        long currentTime = System.currentTimeMillis();
        // Size bounces once per second by up to a tenth below 1.8 and is divided by text width
        // plus 32. For a 68-wide text at zero sine this gives 1.8, which the next line caps to 1.
        float scale = (1.8F - class_3532.method_15379(class_3532.method_15374((currentTime % 1000) / 1000.0F * (float)Math.PI * 2.0F) * 0.1F)) * 100.0F / (font.method_27525(this.field_44666) + 32);
        scale = Math.min(scale, 1.0F);
        // Pulse swings between 0.1 and 1.0 with a period of about 3.14 seconds.
        float pulse = 0.55F + 0.45F * (float)Math.sin(currentTime / 500.0);
        // At full pulse red is 0xDD and blue 0xFF; at minimum they are 0x9F and 0xE0 after
        // truncation.
        int color = (Math.max(0, Math.min(255, Math.round(alpha * 255.0F))) << 24)
                | ((int)(0x99 + 0x44 * pulse) << 16)
                | (0x11 << 8)
                | (int)(0xDD + 0x22 * pulse);

        GuiCompat.push(context);
        GuiCompat.translate(context, screenWidth / 2.0F + 90.0F, 70.0F, 0.0F);
        GuiCompat.rotateZ(context, -20.0F);
        GuiCompat.scale(context, scale, scale, scale);
        // The box extends 4 past each end of the text, and its alpha is 0x33 times pulse.
        context.method_25294(-font.method_27525(this.field_44666) / 2 - 4, -12,
                font.method_27525(this.field_44666) / 2 + 4, 4, (int)(0x33 * pulse) << 24 | 0x6600CC);
        context.method_27534(font, this.field_44666, 0, -8, color);
        GuiCompat.pop(context);
        ci.cancel();
    }
}
