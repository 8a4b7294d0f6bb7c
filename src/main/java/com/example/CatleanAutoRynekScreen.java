/*
 * A framed screen titled Auto Rynek whose content is two buttons: Profil opens the profile screen
 * with this screen as its parent, and Wróć goes back to whatever screen opened this one.
 * CloudFrameScreen builds the buttons on each init and routes clicks to them.
 */
package com.example;

import com.example.gui.Button;
import com.example.gui.Theme;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class CatleanAutoRynekScreen extends CloudFrameScreen {
    private Button profileButton;
    private Button backButton;

    public CatleanAutoRynekScreen(class_437 parent) { super("Auto Rynek", parent); }

    @Override
    List<Button> createButtons() {
        profileButton = new Button("Profil", Theme.ACCENT, this::openProfile).filled(true);
        // method_25419 is overridden in CloudFrameScreen to switch back to the parent, so this
        // button and the inherited close do the same thing.
        backButton = new Button("Wróć", 0xFF687A89, this::method_25419);
        return List.of(profileButton, backButton);
    }

    @Override
    void renderContent(class_332 g, float px, float py, double mx, double my, float dt, float alpha) {
        // Positions are design units offset from the frame's top-left, and each render also stores
        // the bounds that clicks are tested against.
        profileButton.render(g, px + 22.0F, py + 70.0F, 193.0F, 36.0F, mx, my, dt, alpha);
        backButton.render(g, px + 227.0F, py + 70.0F, 200.0F, 36.0F, mx, my, dt, alpha);
    }
}
