/*
 * The hub screen: a card showing the stored profile's avatar colour, name and tagline, with
 * buttons to the profile screen and to the Auto Rynek screen. The profile is reread from
 * CloudProfileStore on every init, so returning here shows whatever was last saved.
 */
package com.example;

import com.example.gui.Button;
import com.example.gui.ColorUtil;
import com.example.gui.Icons;
import com.example.gui.RenderUtil;
import com.example.gui.Theme;
import com.example.gui.UiText;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** The mod's hub: the stored profile, and the way to the profile and Auto Rynek screens. */
@Environment(EnvType.CLIENT)
public final class CloudModsHubScreen extends CloudFrameScreen {
    private CloudProfileStore.Profile profile;
    private Button profileButton;
    private Button autoRynekButton;

    public CloudModsHubScreen(class_437 parent) { super("Cloud Mods", parent); }

    @Override
    List<Button> createButtons() {
        // Read here rather than in the constructor, because createButtons runs on every init, so
        // the values are reloaded each time the screen is shown.
        profile = CloudProfileStore.current();
        profileButton = new Button("Profil", Theme.ACCENT, this::openProfile).filled(true);
        // Passing this makes the hub the Auto Rynek screen's parent, so going back from there
        // lands here.
        autoRynekButton = new Button("Auto Rynek", 0xFF687A89, () -> field_22787.method_1507(new CatleanAutoRynekScreen(this)));
        return List.of(profileButton, autoRynekButton);
    }

    @Override
    void renderContent(class_332 g, float px, float py, double mx, double my, float dt, float alpha) {
        float x = px + 22.0F, y = py + 70.0F;
        CloudProfileScreen.card(g, x, y, 616.0F, 130.0F, alpha);
        int color = profile.avatarColor();
        // The gradient runs from the avatar colour to a 17% mix toward a dark blue, both faded
        // with the content alpha.
        RenderUtil.roundedRectGradient(g, x + 24.0F, y + 24.0F, 82.0F, 82.0F, 23.0F, ColorUtil.withAlphaFactor(color, alpha),
                ColorUtil.withAlphaFactor(ColorUtil.lerp(color, 0xFF142837, 0.17F), alpha));
        Icons.person(g, x + 46.0F, y + 44.0F, 38.0F, ColorUtil.withAlphaFactor(0xFFFFFFFF, alpha));
        // A blank or missing name falls back to the placeholder label.
        UiText.draw(g, profile.name().isBlank() ? "Mój profil" : profile.name(), x + 130.0F, y + 40.0F, 22.0F,
                ColorUtil.withAlphaFactor(0xFF1B2C3A, alpha), true);
        UiText.draw(g, profile.tagline(), x + 130.0F, y + 74.0F, 10.0F, ColorUtil.withAlphaFactor(0xFF687A89, alpha), false);
        // The buttons sit 150 below the card top, which leaves a 20-unit gap under the 130-tall
        // card.
        profileButton.render(g, x, y + 150.0F, 193.0F, 36.0F, mx, my, dt, alpha);
        autoRynekButton.render(g, x + 205.0F, y + 150.0F, 200.0F, 36.0F, mx, my, dt, alpha);
    }
}
