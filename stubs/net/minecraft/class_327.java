// Stand-in for the game's text renderer: AWT text; boxes for a font with no assets/<ns>/font/<path>.json.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_327 {
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final int BOX = 6;
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(FONT);

    public int method_1727(String text) { return width(text, null); }

    public int method_27525(class_2561 text) { return width(text.text, text.font()); }

    public class_5225 method_27527() { return this::method_27525; }

    /**
     * Looks on the classpath at each call; the game resolves fonts from definitions loaded with
     * its resource packs.
     */
    private static boolean known(class_2960 font) {
        return font == null || class_327.class.getResource("/assets/" + font.method_12836() + "/font/" + font.method_12832() + ".json") != null;
    }

    private int width(String text, class_2960 font) { return known(font) ? metrics.stringWidth(text) : text.length() * BOX; }

    void draw(Graphics2D g, String text, class_2960 font, int x, int y) {
        if (known(font)) {
            g.setFont(FONT);
            g.drawString(text, x, y + 7);
            return;
        }
        for (int i = 0; i < text.length(); i++) if (text.charAt(i) != ' ') g.drawRect(x + i * BOX, y, BOX - 2, 7);
    }
}
