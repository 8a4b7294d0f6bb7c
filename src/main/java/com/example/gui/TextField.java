/*
 * A single-line text input that draws its box, a small label above it, either the text or a grey
 * placeholder, and a blinking caret while focused. Focus is set by mouseClicked or setFocused.
 * keyPressed and charTyped edit only the end of the text and do not check focus themselves, so
 * callers route input to the focused field.
 */
package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** A one-line text input: a click focuses it, typed characters are added and Backspace deletes the last one. */
@Environment(EnvType.CLIENT)
public final class TextField {
    private static final float TEXT = 11.0F;

    private final String label;
    private final String placeholder;
    /**
     * Mutable; it starts from the constructor value and changes only through keyPressed and
     * charTyped.
     */
    private String text;
    private boolean focused;
    private float x, y, w, h;

    public TextField(String label, String text, String placeholder) {
        this.label = label;
        this.text = text;
        this.placeholder = placeholder;
    }

    public void render(class_332 g, float x, float y, float w, float h, double mx, double my, float dt, float alpha) {
        this.x = x; this.y = y; this.w = w; this.h = h;
        // Focus switches the border to the accent colour and thickens it to 1.5.
        int border = focused ? Theme.ACCENT : 0xFFCBD9E2;
        RenderUtil.roundedRect(g, x, y, w, h, 8.0F, ColorUtil.withAlphaFactor(0xFFF7FAFC, alpha));
        RenderUtil.roundedRectOutline(g, x, y, w, h, 8.0F, focused ? 1.5F : 1.0F, ColorUtil.withAlphaFactor(border, alpha));
        UiText.draw(g, label, x, y - 14.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, alpha), true);
        float tx = x + 12.0F, ty = y + (h - TEXT) / 2.0F;
        // The placeholder appears only while the text is empty.
        if (text.isEmpty()) UiText.draw(g, placeholder, tx, ty, TEXT, ColorUtil.withAlphaFactor(0xFF9AA8B4, alpha), false);
        else UiText.draw(g, text, tx, ty, TEXT, ColorUtil.withAlphaFactor(0xFF1B2C3A, alpha), false);
        // The caret is shown during the first half of each second of RenderUtil.frameClock, which
        // advances only when RenderUtil.beginFrame runs.
        if (focused && RenderUtil.frameClock % 1.0F < 0.5F) {
            // Placed 1 unit past the measured text width; an empty text puts it just right of the
            // left padding.
            int caret = Math.round(tx + UiText.width(text, TEXT, false) + 1.0F);
            g.method_25294(caret, Math.round(ty), caret + 1, Math.round(ty + TEXT), ColorUtil.withAlphaFactor(0xFF1B2C3A, alpha));
        }
    }

    public String text() { return text; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    /** Focus follows the click: true when it lands inside. */
    public boolean mouseClicked(double mx, double my, int button) {
        // A click outside clears focus and returns false, so several fields can each be offered
        // the same click.
        focused = contains(mx, my);
        return focused;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Other keys and Backspace on empty text return false and are left for other handlers.
        if (keyCode != 259 || text.isEmpty()) return false; // 259: GLFW Backspace
        // Removes a single char, so a character made of a surrogate pair would lose only half.
        text = text.substring(0, text.length() - 1);
        return true;
    }

    public boolean charTyped(char chr, int modifiers) {
        // Control characters such as Tab or Enter are refused and left unconsumed.
        if (Character.isISOControl(chr)) return false;
        text += chr;
        return true;
    }

    private boolean contains(double mx, double my) { return w > 0 && mx >= x && mx <= x + w && my >= y && my <= y + h; }
}
