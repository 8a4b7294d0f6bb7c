package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/** The fire boost: its key switches it; while on, Ctrl + wheel sets its power (1-5). Handlers return true when
 * they consume the event, never while a screen is open. */
@Environment(EnvType.CLIENT)
public final class FireBoostManager {
    private static final class_304 KEY = CloudCompat.newKey("key.template-mod.fire_boost", class_3675.class_307.field_1668, 66, "key.categories.template-mod");
    private static boolean enabled;
    private static int power = 1;

    private FireBoostManager() {}

    public static boolean onKey(int keyCode, int scanCode, int action) {
        return !screenOpen() && CloudCompat.keyMatches(KEY, keyCode, scanCode) && toggle(action);
    }

    public static boolean onMouseButton(int button, int action) {
        return !screenOpen() && KEY.method_1433(CloudCompat.click(0, 0, button)) && toggle(action);
    }

    public static boolean onScroll(double vertical) {
        if (screenOpen() || !enabled || vertical == 0 || !CloudCompat.hasControlDown()) return false;
        power = Math.max(1, Math.min(5, power + (vertical > 0 ? 1 : -1)));
        return true;
    }

    /** Switches on a press (GLFW action 1); releases and repeats are consumed too. */
    private static boolean toggle(int action) {
        if (action == 1) enabled = !enabled;
        return true;
    }

    private static boolean screenOpen() { return class_310.method_1551().field_1755 != null; }
}
