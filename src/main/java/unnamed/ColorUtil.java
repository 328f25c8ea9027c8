package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

/**
 * Colour arithmetic for the add-on layer's GUIs. Colours are ARGB ints. One instance is the GUIs'
 * palette ({@link #getPalette()}), which builds colours from their parts and sets the GL colour.
 */
public class ColorUtil {
    private static final ColorUtil PALETTE = new ColorUtil();

    public static ColorUtil getPalette() {
        return PALETTE;
    }

    /** The colour with its alpha set to the fraction alpha (0 to 1) of full. */
    public static int withAlpha(int color, double alpha) {
        return (int) (alpha * 255.0D) << 24 | color & 0xFFFFFF;
    }

    /** Makes the colour's red, green and blue, with the given alpha (0 to 1), the GL colour. */
    public static void setColorAlpha(int color, float alpha) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, alpha);
    }

    /**
     * The colour moved toward white by the fraction amount (0 keeps it, 1 gives white); its
     * alpha is kept.
     */
    public static int shade(Color color, double amount) {
        int red = (int) (color.getRed() + (255 - color.getRed()) * amount);
        int green = (int) (color.getGreen() + (255 - color.getGreen()) * amount);
        int blue = (int) (color.getBlue() + (255 - color.getBlue()) * amount);
        return color.getAlpha() << 24 | red << 16 | green << 8 | blue;
    }

    public static int tint(Color color, double amount) {
        return shade(color, amount);
    }

    public int blend(Color color, double amount) {
        return shade(color, amount);
    }

    public int rgba(int red, int green, int blue, int alpha) {
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public int argb(int red, int green, int blue, int alpha) {
        return this.rgba(red, green, blue, alpha);
    }

    /** The colour darkened by java.awt.Color's step; its alpha is kept. */
    public int darker(int color) {
        return color & 0xFF000000 | new Color(color).darker().getRGB() & 0xFFFFFF;
    }

    /** The colour as the current theme draws it: every theme draws its colours as they are. */
    public int themed(int color) {
        return color;
    }

    /** Makes the ARGB colour the current GL colour. */
    public void applyColor(int color) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >> 24 & 0xFF) / 255.0F);
    }

    public void applyColor(Color color) {
        this.applyColor(color.getRGB());
    }
}
