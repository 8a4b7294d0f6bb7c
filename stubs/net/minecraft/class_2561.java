// Stand-in for the game's text component: a literal string with a style.
package net.minecraft;

public class class_2561 {
    final String text;
    class_2583 style = class_2583.field_24360;

    class_2561(String text) { this.text = text; }

    public static class_5250 method_43470(String text) { return new class_5250(text); }

    class_2960 font() { return style.font instanceof class_11719.class_11721 f ? f.id() : null; }
}
