/*
 * A clickable, labelled button that draws itself, eases a hover highlight and runs its action on a
 * left click. The bounds come from the latest render call, so layout and hit testing always agree.
 */
package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** A labelled button; a left click inside the bounds it was last drawn in runs its action. */
@Environment(EnvType.CLIENT)
public final class Button {
    private static final float TEXT = 11.0F;

    private final String label;
    private final int color;
    private final Runnable action;
    /**
     * Hover progress from 0 to 1, eased over about 0.12 s.
     */
    private final AnimationUtil hover = new AnimationUtil(0.0F, 0.12F);
    private boolean filled;
    private float x, y, w, h;

    public Button(String label, int color, Runnable action) {
        this.label = label;
        this.color = color;
        this.action = action;
    }

    /** Filled buttons are drawn in their colour with white text, others white with coloured text and outline. */
    public Button filled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public void render(class_332 g, float x, float y, float w, float h, double mx, double my, float dt, float alpha) {
        // Storing the bounds here is what makes clicks work; before the first render w is 0, and
        // contains rejects every point.
        this.x = x; this.y = y; this.w = w; this.h = h;
        hover.setTarget(contains(mx, my) ? 1.0F : 0.0F);
        float t = hover.update(dt);
        // Filled buttons darken toward black by up to 12% on hover. Outlined ones mix 6% of their
        // colour into white at rest and 14% when hovered.
        int fill = filled ? ColorUtil.lerp(color, 0xFF000000, 0.12F * t) : ColorUtil.lerp(0xFFFFFFFF, color, 0.06F + 0.08F * t);
        RenderUtil.roundedRect(g, x, y, w, h, 9.0F, ColorUtil.withAlphaFactor(fill, alpha));
        if (!filled) RenderUtil.roundedRectOutline(g, x, y, w, h, 9.0F, 1.0F, ColorUtil.withAlphaFactor(color, alpha * 0.45F));
        // The label is centred horizontally by its measured width and vertically by the text size,
        // for example (36 − 11) / 2 = 12.5 down in a 36-tall button.
        UiText.draw(g, label, x + (w - UiText.width(label, TEXT, true)) / 2.0F, y + (h - TEXT) / 2.0F, TEXT,
                ColorUtil.withAlphaFactor(filled ? 0xFFFFFFFF : color, alpha), true);
    }

    public boolean mouseClicked(double mx, double my, int button) {
        // Only button 0, the left button, triggers the action.
        if (button != 0 || !contains(mx, my)) return false;
        action.run();
        return true;
    }

    private boolean contains(double mx, double my) { return w > 0 && mx >= x && mx <= x + w && my >= y && my <= y + h; }
}
