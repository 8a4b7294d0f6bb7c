// Stand-in for the game's mouse handler: the target of the mouse mixin; standin.Game plays its part.
package net.minecraft;

public class class_312 {}
