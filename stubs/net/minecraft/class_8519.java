// Stand-in for the game's splash text renderer: the target of the splash mixin; draws the splash yellow.
package net.minecraft;

public class class_8519 {
    private final class_2561 field_44666;

    public class_8519(class_2561 text) { field_44666 = text; }

    public void method_51453(class_332 context, int screenWidth, class_327 font, float alpha) {
        context.method_51448().pushMatrix();
        context.method_51448().translate(screenWidth / 2.0F + 123.0F, 69.0F).rotate((float) Math.toRadians(-20.0F));
        context.method_27534(font, field_44666, 0, -8, 0xFFFFFF00);
        context.method_51448().popMatrix();
    }
}
