// Stand-in for the game's mouse click event.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, class_11910 buttonInfo) {
    public int method_74245() { return buttonInfo.comp_4801(); }
}
