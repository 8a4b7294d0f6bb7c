/*
 * Draws and measures UI text in the bundled font families at a requested pixel size. Each call
 * picks one of five source sizes from the requested size and builds a text component in that font.
 * The glyphs are then scaled by requested over source size, so they come out at exactly the
 * requested size. width() makes the same choice, so measured and drawn widths match. Text first
 * passes through sanitize(), and draw positions are snapped to physical pixels.
 */
package com.example.gui;

import com.example.CloudCompat;
import com.example.SniperManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** UI text drawn with the bundled fonts. Text is rasterised at a few stable
 * source sizes and scaled to the requested size, with the position snapped
 * to the physical pixel grid. */
@Environment(EnvType.CLIENT)
public final class UiText {
    /** Small-caps alphabet that map() turns back into plain letters. */
    private static final String SMALL_CAPS = "";

    private UiText() {}

    public static void draw(class_332 g, String text, float x, float y, float px, int color, boolean semibold) {
        if (text == null || text.isEmpty()) return;
        drawFont(g, text, x, y, px, color, semibold, SniperManager.guiFontPreset);
    }

    /** Draw text using the source size band that fits the requested size, then
     * scale it to exactly that size. Nearly transparent text is skipped. */
    public static void drawFont(class_332 g, String text, float x, float y, float px, int color,
            boolean semibold, String fontPreset) {
        String sanitized = sanitize(text);
        if (sanitized == null || sanitized.isEmpty()) return;
        // Alpha is the top byte of the ARGB color; 0x03FFFFFF draws nothing while 0x04FFFFFF
        // draws.
        if ((color >>> 24 & 0xFF) <= 3) return;
        FontSpec font = fontSpec(semibold, fontPreset, px);
        // For px 12 the body band has nativePx 13, giving a scale of about 0.923.
        float opticalScale = px / font.nativePx();
        net.minecraft.class_5250 component = net.minecraft.class_2561.method_43470(sanitized)
                .method_10862(CloudCompat.withFont(net.minecraft.class_2583.field_24360, font.id()));
        float drawX = snap(x);
        // The baseline term is in requested pixels, while the fixed term is in source units and is
        // therefore multiplied by opticalScale before snapping.
        float drawY = snap(y + baseline(fontPreset) * px - 7f * opticalScale);
        // Pushing before the translate and scale lets the pop below restore the matrix for later
        // drawing, and the text itself is drawn at the origin.
        CloudCompat.matrices(g).method_22903();
        CloudCompat.matrices(g).method_46416(drawX, drawY, 0f);
        CloudCompat.matrices(g).method_22905(opticalScale, opticalScale, 1f);
        // No drop shadow.
        CloudCompat.drawTextT(g, renderer(), component, 0, 0, color, false);
        CloudCompat.matrices(g).method_22909();
    }

    public static float width(String text, float px, boolean semibold) {
        String sanitized = sanitize(text);
        if (sanitized == null || sanitized.isEmpty()) return 0;
        FontSpec font = fontSpec(semibold, SniperManager.guiFontPreset, px);
        net.minecraft.class_5250 component = net.minecraft.class_2561.method_43470(sanitized)
                .method_10862(CloudCompat.withFont(net.minecraft.class_2583.field_24360, font.id()));
        // Width at source size times px/nativePx; 26 units at source 13 with px 12 gives 24.
        return renderer().method_27527().method_27488(component) * px / font.nativePx();
    }

    public static float height(float px) { return px; }

    /** Baseline offset per bundled font as a fraction of the text size.
     * Unknown presets use a generic value. */
    private static float baseline(String preset) {
        return switch (preset == null ? "inter" : preset) {
            case "inter"           -> 0.86376953f;
            case "outfit"          -> 0.870f;
            case "manrope"         -> 0.883f;
            case "sora"            -> 0.840f;
            case "plus_jakarta"    -> 0.908f;
            case "space_grotesk"   -> 0.846f;
            case "ibm_plex_sans"   -> 0.875f;
            case "poppins"         -> 0.850f;
            default                -> 0.864f;
        };
    }

    /** Source resolutions: 9/11/13/16/22 logical pixels, chosen by size band. */
    private static FontSpec fontSpec(boolean semibold, String preset, float px) {
        // A null or unknown preset falls back to inter, so the id always names one of the eight
        // families.
        String family = switch (preset == null ? "inter" : preset) {
            case "manrope"         -> "manrope";
            case "outfit"          -> "outfit";
            case "plus_jakarta"    -> "plus_jakarta";
            case "sora"            -> "sora";
            case "space_grotesk"   -> "space_grotesk";
            case "ibm_plex_sans"   -> "ibm_plex_sans";
            case "poppins"         -> "poppins";
            default                -> "inter";
        };
        String size;
        float nativePx;
        // Each band limit sits just above its source size, so a slight upscale reuses the smaller
        // source: px 11.25 uses _small at 11, px 11.3 uses _body at 13, and anything above 17.5
        // uses _large at 22.
        if (px <= 9.25f)       { size = "_tiny";  nativePx = 9f; }
        else if (px <= 11.25f) { size = "_small"; nativePx = 11f; }
        else if (px <= 13.75f) { size = "_body";  nativePx = 13f; }
        else if (px <= 17.5f)  { size = "";       nativePx = 16f; }
        else                   { size = "_large"; nativePx = 22f; }
        // A semibold Inter body font becomes inter_body_bold in the template-mod namespace.
        return new FontSpec(net.minecraft.class_2960.method_60655("template-mod", family + size + (semibold ? "_bold" : "")), nativePx);
    }

    public static String sanitize(String text) {
        if (text == null) return null;
        // The first pass only scans, and text with no special character is returned as the same
        // instance.
        boolean needsSubstitution = false;
        for (int i = 0, length = text.length(); i < length; i++) {
            if (special(text.charAt(i))) { needsSubstitution = true; break; }
        }
        if (!needsSubstitution) return text;
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0, length = text.length(); i < length; i++) {
            char source = text.charAt(i); char mapped = map(source);
            // Unmapped characters pass through. Mapped letters are capitalised only at the start
            // or after a non-letter, so a leading U+1D22 becomes Z while one after an a becomes z.
            if (mapped == 0) builder.append(source);
            else if (mapped == '*') builder.append('*');
            else builder.append(builder.length() == 0 || !Character.isLetter(builder.charAt(builder.length() - 1))
                    ? Character.toUpperCase(mapped) : mapped);
        }
        return builder.toString();
    }
    private static boolean special(char c) {
        return (c >= 0x250 && c <= 0x2AF) || (c >= 0x1D00 && c <= 0x1D2B) || c == 0xA730 || c == 0xA731
                || c == 0x1EB || c == 0xA7AF || c == 0x2605 || c == 0x2606;
    }
    private static char map(char c) {
        if (c == 0x1D0C) return '\u0142';
        if (c == 0x1D22) return 'z';
        if (c == 0xA7AF) return 'q';
        if (c == 0x2605 || c == 0x2606) return '*';
        int i = special(c) ? SMALL_CAPS.indexOf(c) : -1;
        return i >= 0 ? "abcdefghijklmnopqrstuvwxyz".charAt(i) : 0;
    }

    public static String plain(String text) { return text == null ? "" : text.replaceAll(SMALL_CAPS, ""); }

    private static float snap(float v) {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        double scale = client == null || client.method_22683() == null
                ? 1.0 : CloudCompat.scaleFactor(client.method_22683());
        // At scale 2, 10.3 rounds to 21 physical pixels and returns 10.5. A missing client, a
        // missing window or a non-positive scale leaves v unchanged.
        return scale <= 0 ? v : (float) (Math.round(v * scale) / scale);
    }
    private static net.minecraft.class_327 renderer() {
        return net.minecraft.class_310.method_1551().field_1772;
    }

    @Environment(EnvType.CLIENT)
    private record FontSpec(net.minecraft.class_2960 id, float nativePx) {}
}
