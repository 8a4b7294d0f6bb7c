// Stand-in for the game's text handler: measures text.
package net.minecraft;

public interface class_5225 { float method_27488(class_2561 text); }
