package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** A value that eases toward its target, covering 99% of the way in about the given time. */
@Environment(EnvType.CLIENT)
public final class AnimationUtil {
    private final float seconds;
    private float value;
    private float target;

    public AnimationUtil(float initial, float seconds) {
        this.seconds = seconds;
        this.value = initial;
        this.target = initial;
    }

    public void snap(float value) {
        this.value = value;
        this.target = value;
    }

    public void setTarget(float target) { this.target = target; }

    public float update(float dt) {
        value += (target - value) * (1.0F - (float) Math.exp(-4.6F * dt / seconds));
        if (Math.abs(target - value) < 0.001F) value = target;
        return value;
    }
}
