/*
 * Passes mouse button and scroll events to FireBoostManager ahead of vanilla handling and cancels
 * the vanilla handler only when the manager returns true.
 */
package com.example.mixin.client;

import com.example.FireBoostManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11910;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Head injectors for mouse buttons and scrolling. Vanilla handling is
 * cancelled only when FireBoostManager handles the event. */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class FireBoostMouseMixin {
    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true)
    private void cloud$fireBoostMouseButton(long window, class_11910 input, int action, CallbackInfo ci) {
        // The button number is read from the input record and passed on with the action.
        if (FireBoostManager.onMouseButton(input.comp_4801(), action)) ci.cancel();
    }
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void cloud$fireBoostScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // Only the vertical amount is forwarded, so horizontal scrolling never reaches the
        // manager.
        if (FireBoostManager.onScroll(vertical)) ci.cancel();
    }
}
