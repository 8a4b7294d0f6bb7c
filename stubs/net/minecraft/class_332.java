// Stand-in for the game's draw context: paints into an image through the JOML matrix; records texts as text@x,y.
package net.minecraft;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Deque<Shape> scissors = new ArrayDeque<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
    }

    public Matrix3x2fStack method_51448() { return pose; }

    private AffineTransform transform() { return new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21); }

    private Graphics2D prepare(int color) {
        graphics.setTransform(new AffineTransform());
        graphics.setClip(scissors.peek());
        graphics.setTransform(transform());
        graphics.setColor(new Color(color, true));
        return graphics;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // Only the top scissor clips here; the game intersects each new scissor with the one below
        // it.
        scissors.push(transform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1)));
    }

    public void method_44380() { scissors.pop(); }

    /**
     * The shadow flag is ignored here, while the game draws a shadow under the text when it is
     * true.
     */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) { text(font, text, null, x, y, color); }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { text(font, text.text, text.font(), x, y, color); }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_51439(font, text, centerX - font.method_27525(text) / 2, y, color, true);
    }

    private void text(class_327 font, String text, class_2960 id, int x, int y, int color) {
        font.draw(prepare(color), text, id, x, y);
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        texts.add(text + "@" + Math.round(at.x) + "," + Math.round(at.y));
    }
}
