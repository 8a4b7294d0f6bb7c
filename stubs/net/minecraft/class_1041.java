// Stand-in for the game's window: its GUI size and scale and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_1041 {
    public final int width;
    public final int height;
    public final Set<Integer> held = new HashSet<>();

    public class_1041(int width, int height) { this.width = width; this.height = height; }

    public double method_4495() { return 1.0; }
}
