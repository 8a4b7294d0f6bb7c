// Stand-in for the game's screen: Esc closes it, and closing goes back to the game.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF20262C);
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25402(class_11909 click, boolean doubled) { return false; }

    /**
     * Handles only Esc; the game's screen also moves focus with Tab and the arrow keys and honours
     * shouldCloseOnEsc.
     */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() != 256) return false;
        method_25419();
        return true;
    }

    public boolean method_25400(class_11905 input) { return false; }
}
