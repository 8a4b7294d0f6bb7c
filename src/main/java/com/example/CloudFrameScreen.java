/*
 * Base for the mod's framed screens, laid out in a fixed 660 × 500 design space that is scaled
 * down around the screen centre when the window is too small. Each init rebuilds the subclass's
 * buttons, recomputes the scale and restarts the open animation from 0, or from 1 after
 * resumeFromProfile. Each frame measures the elapsed time, advances the animation, dims the whole
 * screen and draws the frame, title and divider. It then hands the subclass the frame origin, the
 * mouse position in design units and a fading content alpha. Clicks use the same mapping to reach
 * the buttons, and closing switches back to the parent.
 */
package com.example;

import com.example.gui.AnimationUtil;
import com.example.gui.Button;
import com.example.gui.CloudUiFrame;
import com.example.gui.ColorUtil;
import com.example.gui.RenderUtil;
import com.example.gui.UiSounds;
import com.example.gui.UiText;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;

/** A screen in the mod's window frame, drawn like CloudProfileScreen; closing returns to the parent. */
@Environment(EnvType.CLIENT)
abstract class CloudFrameScreen extends class_437 {
    /**
     * These must match the 660 × 500 that CloudUiFrame.fit divides by, or the scaled frame would
     * not fit inside the margin.
     */
    private static final float W = 660.0F;
    private static final float H = 500.0F;

    private final class_437 parent;
    private final String title;
    /**
     * Open progress from 0 to 1; the easing covers 99% of the way in about 0.26 s.
     */
    private final AnimationUtil open = new AnimationUtil(0.0F, 0.26F);
    private List<Button> buttons = List.of();
    /**
     * One-shot flag that the next init consumes.
     */
    private boolean resumed;
    private long lastNanos;
    private float uiScale = 1.0F;

    CloudFrameScreen(String title, class_437 parent) {
        super(class_2561.method_43470(title));
        this.title = title;
        this.parent = parent;
    }

    /** Makes the next init come back already open, without replaying the intro. */
    public void resumeFromProfile() { resumed = true; }

    abstract List<Button> createButtons();

    abstract void renderContent(class_332 g, float px, float py, double mx, double my, float dt, float alpha);

    void openProfile() { field_22787.method_1507(new CloudProfileScreen(this)); }

    @Override
    protected void method_25426() {
        buttons = createButtons();
        // Recomputed on every init from the current width and height, together with the button
        // list.
        uiScale = CloudUiFrame.fit(field_22789, field_22790);
        open.snap(resumed ? 1.0F : 0.0F);
        open.setTarget(1.0F);
        // Cleared so only the init right after resumeFromProfile skips the intro.
        resumed = false;
        lastNanos = System.nanoTime();
    }

    /**
     * Inverse of the scale about the screen centre applied in render. Example: width 600 and
     * uiScale 0.5 map screen x 200 to 300 + (200 − 300) / 0.5 = 100.
     */
    private double design(double screen, int size) { return size * 0.5D + (screen - size * 0.5D) / uiScale; }

    @Override
    public void method_25394(class_332 g, int smx, int smy, float delta) {
        long now = System.nanoTime();
        // Clamped to the range 0 to 0.1 s, so a long stall such as the first frame after init
        // moves the animations by at most 0.1 s.
        float dt = Math.max(0.0F, Math.min(0.1F, (now - lastNanos) / 1.0E9F));
        lastNanos = now;
        RenderUtil.beginFrame(dt);
        float a = open.update(dt);
        // Content alpha goes from 0.35 to 1 while the frame opens; the shell, brand and divider
        // are drawn at full alpha.
        float ca = 0.35F + 0.65F * a;
        // Centres the design frame on the unscaled screen and rounds it to whole pixels; for
        // example, width 854 gives px = 97.
        float px = Math.round((field_22789 - W) / 2.0F), py = Math.round((field_22790 - H) / 2.0F);
        super.method_25420(g, smx, smy, delta);
        // The dim overlay covers the whole screen and is drawn before the push, so scaling does
        // not affect it.
        RenderUtil.roundedRect(g, 0, 0, field_22789, field_22790, 0, 0x8C05070C);

        class_4587 st = CloudCompat.matrices(g);
        st.method_22903();
        // Translate to the centre, scale, then translate back, so scaling happens about the screen
        // centre; design() undoes exactly this mapping.
        st.method_46416(field_22789 / 2.0F, field_22790 / 2.0F, 0.0F);
        st.method_22905(uiScale, uiScale, 1.0F);
        st.method_46416(-field_22789 / 2.0F, -field_22790 / 2.0F, 0.0F);
        CloudUiFrame.shell(g, px, py, W, H, 1.0F);
        CloudUiFrame.brand(g, px + 16.0F, py + 13.0F, 20.0F, 1.0F);
        UiText.draw(g, title, px + 45.0F, py + 17.0F, 13.0F, ColorUtil.withAlphaFactor(0xFF1B2C3A, ca), true);
        RenderUtil.divider(g, px, py + 47.0F, W, 0xFFCBD9E2, 0, 0);
        // Applied after the header is drawn, so only the content slides, by 8 units when closed
        // and 0 when fully open.
        st.method_46416(0.0F, (1.0F - a) * 8.0F, 0.0F);
        renderContent(g, px, py, design(smx, field_22789), design(smy, field_22790), dt, ca);
        st.method_22909();
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Clicks are mapped into design units the same way as the mouse position passed to
        // renderContent.
        double mx = design(click.comp_4798(), field_22789), my = design(click.comp_4799(), field_22790);
        for (Button button : buttons) {
            // The first button whose last drawn bounds contain the point takes the click; later
            // buttons are not asked.
            if (button.mouseClicked(mx, my, click.method_74245())) {
                UiSounds.click();
                return true;
            }
        }
        // If no button consumed the click, the superclass handles it.
        return super.method_25402(click, doubled);
    }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }
}
