// Stand-in for the game's texture manager: the target of the texture mixin; registers nothing.
package net.minecraft;

public class class_1060 {
    public void method_4616(class_2960 id, class_1044 texture) {}
}
