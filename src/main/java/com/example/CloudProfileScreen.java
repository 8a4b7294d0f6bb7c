/*
 * Edits a local profile made of a name, a tagline and an avatar colour. Initialisation loads the
 * stored profile into two text fields and the chosen colour, then starts an open animation. Each
 * frame measures elapsed time, advances the animations and draws a fixed 660 by 500 panel scaled
 * about the screen centre. Input handlers map screen coordinates back into that design space and
 * route them to the back link, swatches, fields and buttons. Closing only sets a flag: render
 * fades the panel out, notifies the previous screen if it is one of two known hub types, and then
 * switches back to it.
 */
package com.example;

import com.example.gui.AnimationUtil;
import com.example.gui.Button;
import com.example.gui.CloudUiFrame;
import com.example.gui.ColorUtil;
import com.example.gui.Icons;
import com.example.gui.RenderUtil;
import com.example.gui.SdfShapes;
import com.example.gui.TextField;
import com.example.gui.Theme;
import com.example.gui.UiSounds;
import com.example.gui.UiText;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public final class CloudProfileScreen extends class_437 {
    /**
     * Panel size in unscaled design units; it is centred before uiScale is applied, so a width of
     * 800 gives panelX (800 - 660) / 2 = 70.
     */
    private static final float W = 660.0F;
    private static final float H = 500.0F;

    private final class_437 previous;
    /**
     * Its value drives both the content alpha and the slide offset: render aims it at 1 while open
     * and at 0 once closing is set.
     */
    private final AnimationUtil open = new AnimationUtil(0.0F, 0.26F);

    private TextField nameField;
    private TextField taglineField;
    private Button saveButton;
    private Button cancelButton;
    /**
     * One hover animation per avatar colour, indexed the same as AVATAR_COLORS so swatch i uses
     * slot i.
     */
    private final AnimationUtil[] swatchHover = new AnimationUtil[CloudProfileStore.AVATAR_COLORS.length];
    private int avatarColor;
    /**
     * An empty string means no error, and render shows the default hint line in its place.
     */
    private String saveError = "";
    /**
     * Time of the previous frame; it is reset in init so the first frame's dt does not include the
     * time the screen spent being built.
     */
    private long lastNanos;
    private float uiScale = 1.0F;
    private boolean closing;

    public CloudProfileScreen(class_437 previous) {
        super(class_2561.method_43470("Profil Cloud"));
        this.previous = previous;
        // Every slot is filled here, so render and the swatch loop never meet a null hover
        // animation.
        for (int i = 0; i < swatchHover.length; i++) swatchHover[i] = new AnimationUtil(0.0F, 0.16F);
    }

    /**
     * Each call reloads both fields and the colour from the stored profile, recomputes uiScale for
     * the current size and restarts the open animation from zero.
     */
    @Override
    protected void method_25426() {
        CloudProfileStore.Profile profile = CloudProfileStore.current();
        nameField = new TextField("", profile.name(), "Twoja nazwa");
        taglineField = new TextField("", profile.tagline(), "Krótki podpis");
        avatarColor = profile.avatarColor();
        saveButton = new Button("Zapisz profil", Theme.ACCENT, this::save).filled(true);
        cancelButton = new Button("Wróć", 0xFF687A89, this::method_25419);
        uiScale = CloudUiFrame.fit(field_22789, field_22790);
        open.snap(0.0F);
        open.setTarget(1.0F);
        closing = false;
        lastNanos = System.nanoTime();
    }

    public boolean method_25421() {
        return false;
    }

    /**
     * The panel origin is rounded to whole units so its edges fall on pixel boundaries before
     * scaling.
     */
    private float panelX() { return Math.round((field_22789 - W) / 2.0F); }
    private float panelY() { return Math.round((field_22790 - H) / 2.0F); }

    /**
     * Inverts the render scale around the screen centre and must match the transforms in method_25394.
     * With width 800, scale 0.8 and mx 80: 400 + (80 - 400) / 0.8 = 0.
     */
    private double designX(double mx) {
        return field_22789 * 0.5D + (mx - field_22789 * 0.5D) / uiScale;
    }

    private double designY(double my) {
        return field_22790 * 0.5D + (my - field_22790 * 0.5D) / uiScale;
    }

    /**
     * The edges are inclusive, so a point exactly on the right or bottom border still counts as
     * inside.
     */
    private static boolean inside(double mx, double my, float x, float y, float w, float h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override
    public void method_25394(class_332 g, int smx, int smy, float delta) {
        long now = System.nanoTime();
        // dt is clamped to between 0 and 0.1 seconds, so a 0.5 second stall advances the
        // animations by only 0.1 and a clock step back adds nothing.
        float dt = Math.max(0.0F, Math.min(0.1F, (now - lastNanos) / 1.0E9F));
        lastNanos = now;
        RenderUtil.beginFrame(dt);
        open.setTarget(closing ? 0.0F : 1.0F);
        float a = open.update(dt);
        float px = panelX(), py = panelY();
        // Once closing and nearly faded out, control returns to the previous screen; the early
        // return skips drawing this frame.
        if (closing && a < 0.012F && field_22787 != null) {
            if (previous instanceof CloudModsHubScreen hub) hub.resumeFromProfile();
            if (previous instanceof CatleanAutoRynekScreen auto) auto.resumeFromProfile();
            field_22787.method_1507(previous);
            return;
        }
        // Content alpha goes from 0.35 at a = 0 to 1 at a = 1; a = 0.5 gives 0.675.
        float ca = 0.35F + 0.65F * a;
        // The mouse is mapped into design space so hover tests line up with the scaled drawing
        // below.
        double mx = designX(smx), my = designY(smy);
        super.method_25420(g, smx, smy, delta);
        RenderUtil.roundedRect(g, 0, 0, field_22789, field_22790, 0, 0x8C05070C);

        // Translating to the centre, scaling, then translating back makes the scale pivot on the
        // screen centre, which is exactly what designX and designY undo.
        class_4587 st = CloudCompat.matrices(g);
        st.method_22903();
        st.method_46416(field_22789 / 2.0F, field_22790 / 2.0F, 0.0F);
        st.method_22905(uiScale, uiScale, 1.0F);
        st.method_46416(-field_22789 / 2.0F, -field_22790 / 2.0F, 0.0F);

        CloudUiFrame.shell(g, px, py, W, H, 1.0F);

        // The full rounded panel is drawn clipped to the 47-unit header band, so only its rounded
        // top shows in the header colour before the body gradient is drawn under the divider.
        g.method_44379((int) px, (int) py, (int) (px + W), (int) (py + 47.0F));
        RenderUtil.roundedRect(g, px, py, W, H, Theme.windowRadius(), 0xFFF8FBFC);
        g.method_44380();

        CloudUiFrame.brand(g, px + 16.0F, py + 13.0F, 20.0F, 1.0F);
        UiText.draw(g, "Profil Cloud", px + 45.0F, py + 17.0F, 13.0F, ColorUtil.withAlphaFactor(0xFF1B2C3A, ca), true);
        RenderUtil.divider(g, px, py + 47.0F, W, 0xFFCBD9E2, 0, 0);

        Icons.arrow(g, 0, px + 601.0F, py + 19.0F, 12.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca));
        UiText.draw(g, "Wróć", px + 616.0F, py + 18.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), false);

        // The body gradient is clipped to the area below the header, leaving the header fill in
        // place above it.
        g.method_44379((int) px, (int) (py + 47.0F), (int) (px + W), (int) (py + H));
        RenderUtil.roundedRectGradient(g, px, py, W, H, Theme.windowRadius(), 0xFFEAF2F5, 0xFFE3EBF1);
        g.method_44380();

        // Content slides up as the open animation progresses
        st.method_46416(0.0F, (1.0F - a) * 8.0F, 0.0F);

        float lx = px + 22.0F, ly = py + 70.0F;
        card(g, lx, ly, 194.0F, 350.0F, ca);
        // The avatar gradient runs from the chosen colour to that colour moved 17% toward a dark
        // tone, so it follows whichever swatch is picked.
        RenderUtil.roundedRectGradient(g, lx + 56.0F, ly + 30.0F, 82.0F, 82.0F, 23.0F,
                ColorUtil.withAlphaFactor(avatarColor, ca),
                ColorUtil.withAlphaFactor(ColorUtil.lerp(avatarColor, 0xFF142837, 0.17F), ca));
        Icons.person(g, lx + 78.0F, ly + 50.0F, 38.0F, ColorUtil.withAlphaFactor(0xFFFFFFFF, ca));

        // Text is centred in a 168-unit column: a name 68 wide starts at lx + 13 + (168 - 68) / 2
        // = lx + 63.
        String displayName = fit(nameField.text().isBlank() ? "Mój profil" : nameField.text(), 169.0F, 15.0F, true);
        UiText.draw(g, displayName, lx + 13.0F + (168.0F - UiText.width(displayName, 15.0F, true)) / 2.0F, ly + 136.0F, 15.0F,
                ColorUtil.withAlphaFactor(0xFF1B2C3A, ca), true);
        // A blank tagline falls back to a placeholder, then it is truncated and centred the same
        // way as the name.
        String displayTagline = fit(taglineField.text().isBlank() ? "Moja przestrzeń Cloud" : taglineField.text(), 168.0F, 9.0F, false);
        UiText.draw(g, displayTagline, lx + 13.0F + (168.0F - UiText.width(displayTagline, 9.0F, false)) / 2.0F, ly + 163.0F, 9.0F,
                ColorUtil.withAlphaFactor(0xFF687A89, ca), false);
        RenderUtil.divider(g, lx + 20.0F, ly + 198.0F, 154.0F, ColorUtil.withAlphaFactor(0xFFCBD9E2, ca), 0, 0);
        UiText.draw(g, "PROFIL LOKALNY", lx + 19.0F, ly + 216.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), true);
        UiText.draw(g, "Nazwa i awatar są widoczne", lx + 19.0F, ly + 240.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), false);
        UiText.draw(g, "w interfejsie Cloud Mods.", lx + 19.0F, ly + 255.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), false);

        float rx = px + 233.0F;
        UiText.draw(g, "Twój profil", rx, ly + 2.0F, 22.0F, ColorUtil.withAlphaFactor(0xFF1B2C3A, ca), true);
        UiText.draw(g, "Nadaj swojej przestrzeni własną nazwę.", rx, ly + 34.0F, 10.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), false);

        card(g, rx, ly + 64.0F, 405.0F, 286.0F, ca);
        UiText.draw(g, "NAZWA", rx + 16.0F, ly + 80.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), true);
        nameField.render(g, rx + 16.0F, ly + 97.0F, 373.0F, 35.0F, mx, my, dt, ca);
        UiText.draw(g, "PODPIS", rx + 16.0F, ly + 143.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), true);
        taglineField.render(g, rx + 16.0F, ly + 160.0F, 373.0F, 35.0F, mx, my, dt, ca);
        RenderUtil.divider(g, rx + 16.0F, ly + 214.0F, 373.0F, ColorUtil.withAlphaFactor(0xFFCBD9E2, ca), 0, 0);
        UiText.draw(g, "KOLOR AWATARA", rx + 16.0F, ly + 228.0F, 9.0F, ColorUtil.withAlphaFactor(0xFF687A89, ca), true);
        for (int i = 0; i < CloudProfileStore.AVATAR_COLORS.length; i++) {
            // Swatch spacing (35 px) and hit box (24 px) must stay in sync with the click test in
            // method_25402.
            float sx = rx + 18.0F + i * 35;
            float sy = ly + 248.0F;
            // The hover target is set each frame from the design-space mouse position, so the
            // swatch grows while the pointer is over its 24 by 24 box.
            swatchHover[i].setTarget(inside(mx, my, sx, sy, 24.0F, 24.0F) ? 1.0F : 0.0F);
            // The radius is 10.5 plus the hover value, so it grows toward 11.5 as the hover
            // animation reaches its target of 1.
            RenderUtil.disc(g, sx + 12.0F, sy + 12.0F, 10.5F + swatchHover[i].update(dt), ColorUtil.withAlphaFactor(CloudProfileStore.AVATAR_COLORS[i], ca));
            // The ring marks the swatch that equals the current colour; a stored colour that
            // matches no swatch shows no ring.
            if (avatarColor == CloudProfileStore.AVATAR_COLORS[i]) {
                RenderUtil.ring(g, sx + 12.0F, sy + 12.0F, 12.0F, 1.25F, ColorUtil.withAlphaFactor(0xFF1B2C3A, ca));
            }
        }
        saveButton.render(g, rx, ly + 369.0F, 193.0F, 36.0F, mx, my, dt, ca);
        cancelButton.render(g, rx + 205.0F, ly + 369.0F, 200.0F, 36.0F, mx, my, dt, ca);
        // The hint line doubles as the error line, switching both text and colour when saveError
        // is set.
        UiText.draw(g, saveError.isEmpty() ? "Zmiany zapisują się tylko na tym komputerze." : saveError,
                rx, ly + 419.0F, 9.0F, ColorUtil.withAlphaFactor(saveError.isEmpty() ? 0xFF687A89 : 0xFFB96568, ca), false);
        // Undoes the push above, including the slide-in offset.
        st.method_22909();
    }

    /**
     * Package-visible so other screens can draw the same card: shadow first, then fill, then
     * outline, all faded by alpha.
     */
    static void card(class_332 g, float x, float y, float w, float h, float alpha) {
        SdfShapes.shadow(g, x, y, w, h, Theme.cardRadius(), ColorUtil.withAlphaFactor(0x2436596E, alpha), 13.0F, 0.0F, 5.0F);
        RenderUtil.roundedRect(g, x, y, w, h, Theme.cardRadius(), ColorUtil.withAlphaFactor(0xFFFFFFFF, alpha));
        RenderUtil.roundedRectOutline(g, x, y, w, h, Theme.cardRadius(), 1.0F, ColorUtil.withAlphaFactor(0xFFCBD9E2, alpha));
    }

    /**
     * Removes one character at a time until the text plus an ellipsis fits; if even the ellipsis
     * alone is too wide the loop stops at empty and returns just the ellipsis.
     */
    private static String fit(String text, float maxWidth, float size, boolean semi) {
        if (UiText.width(text, size, semi) <= maxWidth) return text;
        String out = text;
        while (!out.isEmpty() && UiText.width(out + "…", size, semi) > maxWidth) out = out.substring(0, out.length() - 1);
        return out + "…";
    }

    /**
     * Success plays a click and starts the fade-out through method_25419; failure keeps the screen
     * open and shows the error line.
     */
    private void save() {
        if (CloudProfileStore.save(nameField.text(), taglineField.text(), avatarColor)) {
            UiSounds.click();
            method_25419();
        } else {
            saveError = "Nie udało się zapisać profilu.";
        }
    }

    /**
     * Hits are tested in order: the header back link, then the swatches, the fields, the buttons,
     * and finally the base handler.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        double mx = designX(mouseX), my = designY(mouseY);
        float px = panelX(), py = panelY();
        float rx = px + 233.0F, ly = py + 70.0F;
        // The header hit box spans 594 to 649 across and 12 to 39 down from the panel origin,
        // covering the arrow and label drawn there.
        if (button == 0 && inside(mx, my, px + 594.0F, py + 12.0F, 55.0F, 27.0F)) { method_25419(); return true; }
        if (button == 0) {
            for (int i = 0; i < CloudProfileStore.AVATAR_COLORS.length; i++) {
                if (inside(mx, my, rx + 18.0F + i * 35, ly + 248.0F, 24.0F, 24.0F)) {
                    avatarColor = CloudProfileStore.AVATAR_COLORS[i];
                    UiSounds.click();
                    return true;
                }
            }
        }
        // Both fields are always given the click instead of stopping at the first hit, so each can
        // update its own state.
        boolean clickedName = nameField.mouseClicked(mx, my, button);
        boolean clickedTagline = taglineField.mouseClicked(mx, my, button);
        if (clickedName || clickedTagline) return true;
        if (saveButton.mouseClicked(mx, my, button)) return true;
        if (cancelButton.mouseClicked(mx, my, button)) return true;
        // The super call goes straight to the base event handler, so it does not loop back through
        // the override below.
        return super.method_25402(CloudCompat.click(mouseX, mouseY, button), false);
    }

    /**
     * Key code 256 closes, 257 or 335 saves, and 258 moves focus from the name to the tagline;
     * when the name is not focused, including when neither field is, 258 focuses the name.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) { method_25419(); return true; }
        if (keyCode == 257 || keyCode == 335) { save(); return true; }
        if (keyCode == 258) {
            boolean first = nameField.isFocused();
            nameField.setFocused(!first);
            taglineField.setFocused(first);
            return true;
        }
        if (nameField.isFocused()) return nameField.keyPressed(keyCode, scanCode, modifiers);
        if (taglineField.isFocused()) return taglineField.keyPressed(keyCode, scanCode, modifiers);
        return super.method_25404(CloudCompat.key(keyCode, scanCode, modifiers));
    }

    /**
     * Typed characters go only to the focused field; with neither focused they fall through to the
     * base handler.
     */
    public boolean method_25400(char chr, int modifiers) {
        if (nameField.isFocused()) return nameField.charTyped(chr, modifiers);
        if (taglineField.isFocused()) return taglineField.charTyped(chr, modifiers);
        return super.method_25400(CloudCompat.chr(chr, modifiers));
    }

    @Override
    public boolean method_25402(class_11909 event, boolean consumed) {
        return this.method_25402(event.comp_4798(), event.comp_4799(), event.method_74245());
    }

    @Override
    public boolean method_25404(class_11908 event) {
        return this.method_25404(event.comp_4795(), event.comp_4796(), event.comp_4797());
    }

    @Override
    public boolean method_25400(class_11905 event) {
        return this.method_25400((char) event.comp_4793(), event.comp_4794());
    }

    @Override
    public void method_25419() {
        closing = true;
    }
}
