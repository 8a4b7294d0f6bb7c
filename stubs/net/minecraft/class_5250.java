// Stand-in for the game's mutable text component.
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String text) { super(text); }

    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
}
