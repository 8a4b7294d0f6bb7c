package com.example.mixin.client;

import com.example.FireBoostManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lets the fire boost consume keyboard input; vanilla handling is cancelled
 * only when FireBoostManager handles the key. */
@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public abstract class FireBoostKeyboardMixin {
    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void cloud$fireBoostKey(long window, int action, class_11908 input, CallbackInfo ci) {
        if (FireBoostManager.onKey(input.comp_4795(), input.comp_4796(), action)) ci.cancel();
    }
}
