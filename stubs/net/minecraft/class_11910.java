// Stand-in for the game's mouse button input.
package net.minecraft;

public record class_11910(int comp_4801, int modifiers) {}
