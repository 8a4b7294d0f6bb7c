// Stand-in for the game's client: window, text renderer, sound manager, game dir and the open screen.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    public class_437 field_1755;
    private final class_1041 window;
    private final class_1144 soundManager = new class_1144();

    public class_310(File runDirectory, int width, int height) {
        field_1697 = runDirectory;
        window = new class_1041(width, height);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public class_1144 method_1483() { return soundManager; }

    /**
     * Null leaves no screen; the game, with no world loaded, opens its title screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.width, window.height);
    }
}
