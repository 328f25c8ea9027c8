package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * Draws text from a glyph sheet: 16 by 16 cells for the char codes 0 to 255, each drawn 8 pixels
 * square. A glyph advances by its inked width plus one pixel, measured from the sheet once; other
 * chars are drawn as '?'. "§" and a code char switch colour: 0-9 and a-f pick one of the sixteen
 * colours, r returns to the colour the string was drawn with, other codes are skipped.
 */
public class FontRenderer {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final char FORMAT_CHAR = '\u00a7';
    private static final String COLOR_CODES = "0123456789abcdef";

    /** Height of one line of text in pixels. */
    public int fontHeight = 9;
    private final ResourceLocation sheet;
    private final TextureManager textureManager;
    private final int[] charWidths = new int[256];
    private final int[] colors = new int[16];

    public FontRenderer(ResourceLocation sheet, TextureManager textureManager) {
        this.sheet = sheet;
        this.textureManager = textureManager;
        for (int i = 0; i < 16; i++) {
            // Bit 3 brightens every channel by 85, bits 2, 1 and 0 add 170 to red, green and blue;
            // code 6 is gold rather than dark yellow.
            int bright = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + bright + (i == 6 ? 85 : 0);
            int green = (i >> 1 & 1) * 170 + bright;
            int blue = (i & 1) * 170 + bright;
            this.colors[i] = red << 16 | green << 8 | blue;
        }
        this.measureGlyphs();
    }

    /** A glyph is as wide as its rightmost column with any ink, in 8-pixel cell units; space is 4. */
    private void measureGlyphs() {
        String path = "/assets/" + this.sheet.getNamespace() + "/" + this.sheet.getPath();
        BufferedImage image;
        try (InputStream in = FontRenderer.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException("not found");
            }
            image = ImageIO.read(in);
        } catch (IOException e) {
            LOGGER.warn("Failed to read the glyph sheet " + this.sheet, e);
            return;
        }
        int cellWidth = image.getWidth() / 16;
        int cellHeight = image.getHeight() / 16;
        for (int c = 0; c < 256; c++) {
            int left = c % 16 * cellWidth;
            int top = c / 16 * cellHeight;
            int inked = 0;
            for (int column = 0; column < cellWidth; column++) {
                for (int row = 0; row < cellHeight; row++) {
                    if ((image.getRGB(left + column, top + row) >>> 24) != 0) {
                        inked = column + 1;
                        break;
                    }
                }
            }
            this.charWidths[c] = inked == 0 ? 0 : (inked * 8 + cellWidth - 1) / cellWidth + 1;
        }
        this.charWidths[' '] = 4;
    }

    /**
     * Draws the text with its top left corner at (x, y) and returns the x just past its end. A
     * colour without alpha bits is drawn opaque.
     */
    public int drawString(String text, float x, float y, int color) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        this.textureManager.bindTexture(this.sheet);
        GlStateCache.enableTexture2D();
        GlStateCache.enableBlend();
        GlStateCache.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        float alpha = (color >>> 24) / 255.0F;
        setColor(color & 0xFFFFFF, alpha);
        float cursor = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == FORMAT_CHAR && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                int index = COLOR_CODES.indexOf(code);
                if (index >= 0) {
                    setColor(this.colors[index], alpha);
                } else if (code == 'r') {
                    setColor(color & 0xFFFFFF, alpha);
                }
                continue;
            }
            int glyph = c < 256 ? c : '?';
            this.drawGlyph(glyph, cursor, y);
            cursor += this.charWidths[glyph];
        }
        GlStateCache.disableBlend();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        return (int) cursor;
    }

    /** Draws the text a pixel down and right at a quarter of the brightness, then the text itself. */
    public int drawStringWithShadow(String text, float x, float y, int color) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        int shadow = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
        this.drawString(TextUtil.stripColorCodes(text), x + 1.0F, y + 1.0F, shadow);
        return this.drawString(text, x, y, color);
    }

    public int getStringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == FORMAT_CHAR && i + 1 < text.length()) {
                i++;
            } else {
                width += this.charWidths[c < 256 ? c : '?'];
            }
        }
        return width;
    }

    public String trimStringToWidth(String text, int width) {
        return this.trimStringToWidth(text, width, false);
    }

    /**
     * The longest start of the text no wider than width, or with reverse the longest end; a "§"
     * and its code char take no width and are never split.
     */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        int n = text.length();
        int kept = 0;
        int used = 0;
        while (kept < n) {
            int i = reverse ? n - 1 - kept : kept;
            int step = 1;
            int charWidth = 0;
            if (!reverse && text.charAt(i) == FORMAT_CHAR && i + 1 < n) {
                step = 2;
            } else if (reverse && i > 0 && text.charAt(i - 1) == FORMAT_CHAR) {
                step = 2;
            } else {
                char c = text.charAt(i);
                charWidth = this.charWidths[c < 256 ? c : '?'];
            }
            if (used + charWidth > width) {
                break;
            }
            used += charWidth;
            kept += step;
        }
        return reverse ? text.substring(n - kept) : text.substring(0, kept);
    }

    /**
     * Breaks the text into lines no wider than width: at line breaks, between words, and inside a
     * word only when the word alone is too wide. A line carries on the colour code last used
     * before it.
     */
    public List<String> wrapLines(String text, int width) {
        List<String> lines = new ArrayList<>();
        String carried = "";
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder(carried);
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == carried.length() ? line + word : line + " " + word;
                if (this.getStringWidth(candidate) <= width) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > carried.length()) {
                    lines.add(line.toString());
                    carried = lastColorCode(line.toString(), carried);
                    line.setLength(0);
                    line.append(carried);
                }
                for (int i = 0; i < word.length(); i++) {
                    if (line.length() > carried.length() && this.getStringWidth(line.toString() + word.charAt(i)) > width) {
                        lines.add(line.toString());
                        carried = lastColorCode(line.toString(), carried);
                        line.setLength(0);
                        line.append(carried);
                    }
                    line.append(word.charAt(i));
                }
            }
            lines.add(line.toString());
            carried = lastColorCode(line.toString(), carried);
        }
        return lines;
    }

    /** The last colour or reset code in the line, "" after a reset, or fallback when there is none. */
    private static String lastColorCode(String line, String fallback) {
        for (int i = line.length() - 2; i >= 0; i--) {
            if (line.charAt(i) == FORMAT_CHAR) {
                char code = Character.toLowerCase(line.charAt(i + 1));
                if (COLOR_CODES.indexOf(code) >= 0) {
                    return line.substring(i, i + 2);
                }
                if (code == 'r') {
                    return "";
                }
            }
        }
        return fallback;
    }

    private static void setColor(int rgb, float alpha) {
        GlStateCache.color((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha);
    }

    private void drawGlyph(int glyph, float x, float y) {
        float u = glyph % 16 / 16.0F;
        float v = glyph / 16 / 16.0F;
        float cell = 1.0F / 16.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u, v);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(u, v + cell);
        GL11.glVertex2f(x, y + 8.0F);
        GL11.glTexCoord2f(u + cell, v + cell);
        GL11.glVertex2f(x + 8.0F, y + 8.0F);
        GL11.glTexCoord2f(u + cell, v);
        GL11.glVertex2f(x + 8.0F, y);
        GL11.glEnd();
    }

    public List<String> wrapText(String text, int width) {
        return this.wrapLines(text, width);
    }

    public int drawText(String text, float x, float y, int color) {
        return this.drawString(text, x, y, color);
    }

    /** The colour a colour code char (0-9, a-f, either case) switches to; white for other chars. */
    public int getColorCode(char code) {
        int index = COLOR_CODES.indexOf(Character.toLowerCase(code));
        return index >= 0 ? this.colors[index] : 0xFFFFFF;
    }

    public static String stripFormatting(String text) {
        return ChatColor.stripFormatting(text);
    }

    public List<String> wrapFormattedStringToWidth(String text, int width) {
        return this.wrapLines(text, width);
    }

    /** getStringWidth, under the name TextWrapper calls it by. */
    public int width(String text) {
        return this.getStringWidth(text);
    }

    /** trimStringToWidth, under the name TextWrapper calls it by. */
    public String trimToWidth(String text, int width, boolean reverse) {
        return this.trimStringToWidth(text, width, reverse);
    }
}
