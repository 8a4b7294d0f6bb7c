// Stand-in for the game's keyboard handler: the target of the keyboard mixin; standin.Game plays its part.
package net.minecraft;

public class class_309 {}
