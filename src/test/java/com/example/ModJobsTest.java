/*
 * End-to-end checks that drive a Game built on a fresh temporary directory with text commands
 * (key, type, click, frames, press, release, scroll) and inspect the lines it prints, the texts it
 * draws and the profile file. at() finds where a label was drawn, and click() clicks relative to
 * that spot. FireBoostManager's private statics are read and reset by reflection.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.gui.UiText;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_304;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4587;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The jobs through the game stand-in, which loads the mod from fabric.mod.json and its mixin config; its two
 * keys are made with CloudCompat.newKey, which fails on a second category. */
class ModJobsTest {
    /**
     * Collects every line the game prints, so a consumed input shows up as missing output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Path profile;
    private Game game;

    @BeforeEach
    void start() throws Exception {
        Path dir = Files.createTempDirectory("template-mod");
        profile = dir.resolve("config/template-mod/profile.properties");
        game = new Game(dir.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        // Static state survives between tests in the same JVM, so each test starts with the boost
        // off at power 1.
        boost("enabled").set(null, false);
        boost("power").set(null, 1);
    }

    private String run(String... lines) throws Exception {
        printed.reset();
        for (String line : lines) game.run(line);
        // Lines reporting no open screen are dropped, so an input that was fully consumed yields
        // "".
        return printed.toString(StandardCharsets.UTF_8).replace("screen: none\n", "");
    }

    private String screen() { return game.client.field_1755 == null ? "none" : game.client.field_1755.getClass().getSimpleName(); }

    private int[] at(String label) {
        for (String text : game.frame.texts) {
            // Entries have the form label@x,y, and the first entry with the label wins.
            String[] xy = text.startsWith(label + "@") ? text.substring(label.length() + 1).split(",") : null;
            if (xy != null) return new int[] {Integer.parseInt(xy[0]), Integer.parseInt(xy[1])};
        }
        throw new AssertionError(label + " is not drawn: " + game.frame.texts);
    }

    private void click(String label, int dx, int dy) throws Exception {
        run("click " + (at(label)[0] + dx) + " " + (at(label)[1] + dy));
    }

    private static Field boost(String name) throws Exception {
        Field field = FireBoostManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    void editedProfileIsSavedAndTheHubComesBackWithoutItsIntro() throws Exception {
        run("key 344", "frames 20");
        at("Mój profil");
        // Position recorded once the hub has settled; it is compared after the return to prove the
        // hub did not replay its slide-in.
        int[] settled = at("Auto Rynek");
        click("Profil", 2, 2);
        click("Twoja nazwa", 2, 2);
        // Ala goes into the focused name field, and after key 258 the rest lands in the tagline,
        // as the file assertions expect; Backspace (259) then trims Kotx to Kot.
        run("type Ala", "key 258", "type Kotx", "key 259");
        // This offset from the colour label hits the swatch of AVATAR_COLORS[2], which is asserted
        // in the file below.
        click("KOLOR AWATARA", 77, 29);
        assertTrue(run("key 257").contains("game: sound minecraft:ui.button.click"));
        // Frames are stepped until the profile screen has closed, capped at 100 runs.
        for (int i = 0; i < 100 && screen().equals("CloudProfileScreen"); i++) run("frames 1");
        run("frames 1");
        // Any intro would shift the content down by up to 8 units, so an equal position means the
        // hub came back already open.
        assertArrayEquals(settled, at("Auto Rynek"));
        at("Ala");
        at("Kot");
        String file = Files.readString(profile);
        // Bounding each entry with newlines rules out longer values; the leading newline exists
        // because store writes a comment line first.
        assertTrue(file.contains("\nname=Ala\n") && file.contains("\ntagline=Kot\n"), file);
        assertTrue(file.contains("avatarColor=" + Integer.toHexString(CloudProfileStore.AVATAR_COLORS[2])), file);
    }

    @Test
    void failedSaveKeepsTheProfileOpenWithAnError() throws Exception {
        Files.createDirectories(profile.getParent().getParent());
        // A file where the config folder should go makes createDirectories fail, so save returns
        // false.
        Files.writeString(profile.getParent(), "a file where the folder goes");
        run("key 344");
        click("Profil", 2, 2);
        run("key 257", "frames 30");
        assertEquals("CloudProfileScreen", screen());
        at("Nie udało się zapisać profilu.");
    }

    @Test
    void escAndBackCloseTheProfileWithoutSaving() throws Exception {
        run("key 344");
        click("Profil", 2, 2);
        // Escape (256) is the first way out, after an edit.
        run("key 258", "type Ala", "key 256", "frames 30");
        click("Profil", 2, 2);
        run("key 258", "type Ala");
        click("Wróć", 2, 2);
        run("frames 30");
        assertEquals("CloudModsHubScreen", screen());
        // Neither Escape nor Wróć created the file.
        assertFalse(Files.exists(profile));
    }

    @Test
    void profileOpenedFromAutoRynekReturnsThere() throws Exception {
        run("key 344");
        click("Auto Rynek", 2, 2);
        // The profile opened from Auto Rynek gets that screen as its parent, so Escape returns
        // there.
        click("Profil", 2, 2);
        run("key 256", "frames 30");
        assertEquals("CatleanAutoRynekScreen", screen());
        click("Wróć", 2, 2);
        assertEquals("CloudModsHubScreen", screen());
    }

    @Test
    void boostKeyTogglesAndCtrlWheelSetsPowerWithinOneToFive() throws Exception {
        // While the boost is off, Ctrl + wheel still reaches the game; 341 is left Ctrl.
        assertTrue(run("press 341", "scroll 1").contains("game: scroll 1.0"), "off: the wheel is the game's");
        run("release 341");
        // The boost key toggles the boost on and is consumed, so nothing is printed.
        assertEquals("", run("key 66"));
        assertTrue(run("scroll 1").contains("game: scroll 1.0"), "no Ctrl");
        run("press 341");
        // Six steps up from 1 clamp at 5, and each one is consumed.
        for (int i = 0; i < 6; i++) assertEquals("", run("scroll 1"));
        assertEquals(5, boost("power").get(null));
        run("scroll -1", "scroll -1", "scroll -1", "scroll -1", "scroll -1");
        assertEquals(1, boost("power").get(null));
        // Key 65 reaches the game. Key 66 is consumed and turns the boost off, so the next Ctrl +
        // wheel reaches the game again.
        assertTrue(run("release 341", "key 65", "key 66", "press 341", "scroll 1").contains("game: key 65\ngame: key 65 released\ngame: key 341\ngame: scroll 1.0"));
        run("release 341", "key 344");
        // With the hub open, every handler returns false and the game receives the key.
        assertTrue(run("key 66").contains("game: key 66"), "a screen is open");
    }

    @Test
    void boostKeyBoundToAMouseButtonIsCaughtByTheMouseHook() throws Exception {
        class_304 key = (class_304) boost("KEY").get(null);
        // Rebinds the boost key to mouse button 3; the finally block restores key 66 for the other
        // tests.
        key.method_1422(class_3675.class_307.field_1672.method_1447(3));
        try {
            assertEquals("", run("click 5 5 3"));
            assertTrue((boolean) boost("enabled").get(null));
            // Button 0 passes through, and key 66 is no longer bound, so it reaches the game.
            assertTrue(run("click 5 5 0", "key 66").contains("game: button 0\ngame: button 0 released\ngame: key 66"));
            run("key 344");
            assertTrue(run("click 5 5 3").contains("game: button 3"), "a screen is open");
        } finally {
            key.method_1422(class_3675.class_307.field_1668.method_1447(66));
        }
    }

    @Test
    void splashIsDrawnPurpleInsteadOfVanillas() throws Exception {
        assertTrue(run("splash Hello").startsWith("texts: Hello@"), "vanilla's splash is cancelled");
        int purple = 0;
        for (int rgb : game.frame.image.getRGB(0, 0, 854, 480, null, 0, 854)) {
            // Counts strongly purple pixels (red above 0x80, blue above 0xC0, green below 0x40)
            // across the 854 × 480 frame.
            if ((rgb >> 16 & 0xFF) > 0x80 && (rgb & 0xFF) > 0xC0 && (rgb >> 8 & 0xFF) < 0x40) purple++;
        }
        assertTrue(purple > 10);
    }

    @Test
    void onlyTheModsTexturesGetLinearSampling() throws Exception {
        // Only the mod's own namespace gets linear filtering; vanilla textures stay nearest.
        assertEquals("texture template-mod:inter/0: LINEAR\ntexture minecraft:default/0: NEAREST\n",
                run("texture template-mod:inter/0", "texture minecraft:default/0"));
    }

    @Test
    void uiTextUsesTheBundledFontsScaledBySizeBand() {
        assertTrue(UiText.width("iiii", 16.0F, false) < UiText.width("WWWW", 16.0F, false), "bundled fonts, not boxes");
        float small = UiText.width("Wróć", 11.0F, true), body = UiText.width("Wróć", 13.0F, true);
        // Within one size band, width scales linearly with size: 10 against 11, and 11.5 against
        // 13.
        assertEquals(small * 10.0F / 11.0F, UiText.width("Wróć", 10.0F, true), 0.01F);
        assertEquals(body * 11.5F / 13.0F, UiText.width("Wróć", 11.5F, true), 0.01F);
        assertEquals("Ł*", UiText.sanitize("\u1D0C\u2605"));
        assertEquals("ałz", UiText.sanitize("a\u1D0C\u1D22"));
    }

    @Test
    void compatAdapters() throws Exception {
        class_327 font = game.client.field_1772;
        class_332 context = new class_332(100, 50);
        // drawText returns the x just past the drawn text, here 10 plus the font's width of abc.
        assertEquals(10 + font.method_1727("abc"), CloudCompat.drawText(context, font, "abc", 10, 5, -1, false));
        class_4587 matrices = CloudCompat.matrices(context);
        // The matrix stack is cached per context: the same object for one context, a different one
        // for another.
        assertSame(matrices, CloudCompat.matrices(context));
        assertNotSame(matrices, CloudCompat.matrices(new class_332(1, 1)));
        assertEquals(class_3675.class_307.field_1668.method_1447(65), CloudCompat.fromKey(65, 0));
        run("press 70");
        assertTrue(CloudCompat.isKeyDown(0L, 70));
    }
}
