package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.Locale;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Draws text from one texture per character code, with plain, bold and italic sets, and reads §
 * formatting codes inline. Every glyph and line is drawn at half scale.
 */
public class CustomFontRenderer implements TextRenderer {
    private Font font;
    private boolean fractionalMetrics = false;
    private Glyph[] glyphs;
    private Glyph[] boldGlyphs;
    private Glyph[] italicGlyphs;
    /**
     * Entries 0-15 are the normal colours, and 16-31 are the same codes at a quarter brightness
     * for shadows.
     */
    private int[] colorCodes = new int[32];

    private final static int DEFAULT_PADDING = 4;
    private static final char COLOR_CHAR = '§';

    /**
     * Static, so every instance shares one shift.
     */
    private static int randomShift = 1;

    /**
     * @param font Font to use for the renderer.
     */
    public CustomFontRenderer(Font font) {
        this(font, 256);
    }

    /**
     * @param font Font to use for the renderer.
     * @param size Initial size for the glyph array.
     */
    public CustomFontRenderer(Font font, int size) {
        this(font, size, false);
    }

    /**
     * @param font Font to use for the renderer.
     * @param size Initial size for the glyph array.
     * @param fractionalMetrics Whether to use fractional metrics.
     */
    public CustomFontRenderer(Font font, int size, boolean fractionalMetrics) {
        this.font = font;
        this.fractionalMetrics = fractionalMetrics;
        // Glyphs are looked up by char value, so every drawn char must be below size. The default
        // of 256 creates 768 textures, and this needs a current GL context.
        this.glyphs = fillGlyphs(new Glyph[size], Font.PLAIN);
        this.boldGlyphs = fillGlyphs(new Glyph[size], Font.BOLD);
        this.italicGlyphs = fillGlyphs(new Glyph[size], Font.ITALIC);
    }

    /**
     * Fill a glyph array with one glyph per character code, and create textures for them.
     *
     * @param glyphs Glyph array to fill.
     */
    private Glyph[] fillGlyphs(Glyph[] glyphs, int style) {
        // Runs once per style and rebuilds the same table each time.
        initColorCodes();

        Font font = this.font.deriveFont(style);

        int gId;
        // This 1x1 image only supplies FontMetrics for the derived font.
        Graphics2D g = (Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics();

        for (int i = 0; i < glyphs.length; i++) {
            char ch = (char) i;
            Rectangle2D rect = metrics.getStringBounds(ch + "", g);
            // The 8 extra pixels are DEFAULT_PADDING on each side. The advance in renderString
            // subtracts them again.
            float width = (float) rect.getWidth() + 8.0F;
            float height = (float) rect.getHeight();

            BufferedImage fontImg = new BufferedImage(MathUtil.ceil(width), MathUtil.ceil(height), BufferedImage.TYPE_INT_ARGB);
            Graphics2D imgGraphics = (Graphics2D) fontImg.getGraphics();
            imgGraphics.setFont(font);

            // Fully transparent white, so antialiased edges keep a white colour and only alpha
            // carries coverage. glColor then tints it.
            imgGraphics.setColor(new Color(255, 255, 255, 0));
            imgGraphics.fillRect(0, 0, fontImg.getWidth(), fontImg.getHeight());
            imgGraphics.setColor(Color.WHITE);

            imgGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            imgGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            imgGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, (this.fractionalMetrics) ?
                    RenderingHints.VALUE_FRACTIONALMETRICS_ON :
                    RenderingHints.VALUE_FRACTIONALMETRICS_OFF);

            // Drawing the baseline at the ascent puts the top of the glyph at the top of the
            // image.
            imgGraphics.drawString(ch + "", DEFAULT_PADDING, metrics.getAscent());

            gId = GlState.genTexture();
            uploadTexture(gId, fontImg);
            glyphs[i] = new Glyph(this, ch, fontImg.getWidth(), fontImg.getHeight(), gId);
        }

        return glyphs;
    }

    /**
     * Upload the specified image to a texture.
     *
     * @param target Target texture.
     * @param img Image to upload.
     */
    private void uploadTexture(int target, BufferedImage img) {
        // getRGB gives packed ARGB ints, and the loop reorders them to RGBA bytes. For example,
        // 0x80FFFFFF becomes FF FF FF 80.
        int[] pixels = new int[img.getWidth() * img.getHeight()];
        img.getRGB(0, 0, img.getWidth(), img.getHeight(), pixels, 0, img.getWidth());

        ByteBuffer data = BufferUtils.createByteBuffer(img.getWidth() * img.getHeight() * 4);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int pixel = pixels[y * img.getWidth() + x];

                data.put((byte) ((pixel >> 16) & 0xFF));
                data.put((byte) ((pixel >> 8) & 0xFF));
                data.put((byte) (pixel & 0xFF));
                data.put((byte) ((pixel >> 24) & 0xFF));
            }
        }
        // Rewinds to position 0 so glTexImage2D reads from the start.
        data.flip();

        GlState.bindTexture(target);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, img.getWidth(), img.getHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, data);
        // Unbinds so later drawing does not pick up this texture by accident.
        GlState.bindTexture(0);
    }

    @Override
    public void drawString(String s, float x, float y, Color color) {
        // The shift is chosen once per call, so both passes of a shadowed string pick the same
        // shifted chars.
        updateRandomShift();
        renderString(s, x, y, color, false);
    }

    @Override
    public void drawStringWithShadow(String s, float x, float y, Color color) {
        updateRandomShift();
        // Render shadow
        GL11.glTranslated(.5D, .5D, 0); // Translate 0.5 px
        renderString(s, x, y, color, true);
        GL11.glTranslated(-.5D, -.5D, 0); // Translate back
        // Render normal string
        renderString(s, x, y, color, false);
    }

    /**
     * Render both normal and shadowed string depending on a boolean.
     *
     * @param s String to draw.
     * @param x X position on screen.
     * @param y Y position on screen.
     * @param color Color of the string.
     * @param shadow Whether to draw the shadow.
     */
    private void renderString(String s, float x, float y, Color color, boolean shadow) {
        // Returns before any matrix push or colour change.
        if ((s == "") || (s.length() == 0)) { return; }

        GL11.glPushMatrix();
        // Scale down the matrix by a 2, as the image is rendered 2 times larger than it should
        GlState.scaleDouble(0.5, 0.5, 1);
        // Prepare to draw
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Offset by the padding of the font
        x -= DEFAULT_PADDING / 2;
        y -= DEFAULT_PADDING / 2;
        // Scale back (drawChar scales the size by a 2, so the x and y are scaled by a 2 too).
        x = (x + 0.5F) * 2;
        y = (y + 0.5F) * 2;

        Glyph[] selectedGlyphs = this.glyphs;
        boolean underlined = false;
        boolean strikethrough = false;
        boolean random = false;

        int colorCode;
        char[] chars = s.toCharArray();
        int length = s.length();

        // For a shadow the divisor is 1020, so red 255 gives 0.25 instead of 1.0.
        double alpha = 255.0D * ((shadow) ? 4 : 1); // Dividing the color by 4 makes the shadow darker
        GL11.glColor4d(color.getRed() / alpha, color.getGreen() / alpha, color.getBlue() / alpha, color.getAlpha() / 255.0D);

        for (int i = 0; i < length; i++) {
            char c = chars[i];
            // '.' only stands for "no previous char".
            char prevChar = (i>0) ? chars[i-1] : '.';
            // The char after § is the code itself and is never drawn.
            if (prevChar == COLOR_CHAR) { continue; }
            // A trailing § with nothing after it is drawn as a glyph.
            if (c == COLOR_CHAR && i + 1 < length) {
                // 0-15 are colours, k=16, l=17, m=18, n=19, o=20, r=21. Any other char gives -1.
                colorCode = "0123456789abcdefklmnor".indexOf(s.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                // -1 also enters this branch.
                if (colorCode < 16) {
                    // Reset current font and filters.
                    random = false;
                    strikethrough = false;
                    underlined = false;
                    selectedGlyphs = this.glyphs;
                    if (colorCode < 0 || colorCode > 15) {
                        // Default to white if color code does not exist.
                        colorCode = 15;
                    }
                    // Shadows take the next group on the colors array.
                    if (shadow) {
                        colorCode += 16;
                    }
                    // The table holds packed 0xRRGGBB with a zero top byte, so the red shift needs
                    // no mask.
                    int colorIndex = this.colorCodes[colorCode];
                    // Keep the alpha of the given color.
                    GL11.glColor4d((colorIndex >> 16) / 255.0D, (colorIndex >> 8 & 0xFF) / 255.0D, (colorIndex & 0xFF) / 255.0D, color.getAlpha() / 255.0D);
                } else if (colorCode == 16) {
                    // Random filter
                    random = true;
                } else if (colorCode == 17) {
                    // Bold
                    selectedGlyphs = this.boldGlyphs;
                } else if (colorCode == 18) {
                    // Striked
                    strikethrough = true;
                } else if (colorCode == 19) {
                    // Underline
                    underlined = true;
                } else if (colorCode == 20) {
                    // Italic
                    selectedGlyphs = this.italicGlyphs;
                } else if (colorCode == 21) {
                    // Reset current font and filters.
                    random = false;
                    strikethrough = false;
                    underlined = false;
                    selectedGlyphs = this.glyphs;
                    // Set color returning to normal
                    GL11.glColor4d(1.0D * ((shadow) ? 0.25D : 1), 1.0D * ((shadow) ? 0.25D : 1), 1.0D * ((shadow) ? 0.25D : 1), color.getAlpha() / 255.0D);
                }
            } else {
                // Render the char
                if (random) {
                    // updateRandomShift never leaves the shift at 0, so a random-styled char is
                    // always replaced.
                    c += randomShift;
                }
                drawChar(c, selectedGlyphs, x, y);
                Glyph glyph = selectedGlyphs[c];
                if (strikethrough) {
                    drawLine(new Vertex(x, y + (glyph.height / 2)), new Vertex(x + glyph.width, y + (glyph.height / 2)), 3F);
                }
                if (underlined) {
                    drawLine(new Vertex(x, y + (glyph.height - 15)), new Vertex(x + glyph.width, y + (glyph.height - 15)), 3F);
                }
                // The advance is the image width minus both paddings, which is the string-bounds
                // width. For example, bounds 12 give an image of 20 and an advance of 12.
                x += (glyph.width - (DEFAULT_PADDING * 2));
            }
        }
        GL11.glPopMatrix();
        // Colour codes leave glColor changed, so it goes back to opaque white.
        GL11.glColor4d(1, 1, 1, 1); // Reset the color for later drawing.
    }

    /**
     * Get the width of a string.
     *
     * @param s String to check.
     * @return Width of the string.
     */
    @Override
    public float getStringWidth(String s) {
        // This parses codes like renderString, but only the style codes change glyph sets.
        // Colours, underline and strikethrough do not affect width.
        float width = 0.0F;
        Glyph[] selectedGlyphs = this.glyphs;

        char[] chars = s.toCharArray();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            char prev = (i>0) ? chars[i-1] : '.';
            if (prev == COLOR_CHAR) { continue; }
            if (c == COLOR_CHAR && i + 1 < length) {
                int colorIndex = "0123456789abcdefklmnor".indexOf(s.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                if (colorIndex == 17) {
                    // Bold
                    selectedGlyphs = this.boldGlyphs;
                } else if (colorIndex == 20) {
                    // Italic
                    selectedGlyphs = this.italicGlyphs;
                } else if (colorIndex == 21) {
                    // Reset current font.
                    selectedGlyphs = this.glyphs;
                }
            } else {
                width += selectedGlyphs[c].width - (DEFAULT_PADDING * 2);
            }
        }

        // Glyphs are drawn at half scale, so the sum is halved and 2 is added. For example, 40
        // gives 22.
        return width / 2.0F + DEFAULT_PADDING / 2;
    }

    /**
     * Get the height of a string.
     *
     * @param s String to check.
     * @return Height of the string.
     */
    @Override
    public float getStringHeight(String s) {
        // This parses codes like renderString and keeps the tallest glyph.
        float height = 0.0F;
        Glyph[] selectedGlyphs = this.glyphs;

        char[] chars = s.toCharArray();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            char prev = (i>0) ? chars[i-1] : '.';
            if (prev == COLOR_CHAR) { continue; }
            if (c == COLOR_CHAR && i + 1 < length) {
                int colorIndex = "0123456789abcdefklmnor".indexOf(s.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                if (colorIndex == 17) {
                    // Bold
                    selectedGlyphs = this.boldGlyphs;
                } else if (colorIndex == 20) {
                    // Italic
                    selectedGlyphs = this.italicGlyphs;
                } else if (colorIndex == 21) {
                    // Reset current font.
                    selectedGlyphs = this.glyphs;
                }
            } else {
                height = Math.max(height, selectedGlyphs[c].height);
            }
        }

        // The height is halved for the half-scale drawing, minus 2. For example, 30 gives 13.
        return height / 2 - DEFAULT_PADDING / 2;
    }

    /**
     * Draw a char from a set font.
     *
     * @param c Char to draw.
     * @param fontGlyphs Array of glyphs to use.
     * @param x X position on screen.
     * @param y Y position on screen.
     */
    private void drawChar(char c, Glyph[] fontGlyphs, float x, float y) {
        // The first uploaded row is the top of the image, so t=0 maps to y. The glyph appears
        // upright when y grows downward.
        Glyph glyph = fontGlyphs[c];
        glyph.bind();
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2d(x, y + glyph.height);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2d(x + glyph.width, y + glyph.height);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2d(x + glyph.width, y);
        GL11.glEnd();
    }

    /**
     * Draw a line from a to b.
     *
     * @param a              First vertex.
     * @param b              Second vertex.
     * @param width          Width of the line.
     */
    private void drawLine(Vertex a, Vertex b, float width) {
        // Texturing is off so the line takes the current colour. It is always re-enabled after,
        // whatever its earlier state.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glLineWidth(width);

        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(a.x, a.y);
        GL11.glVertex2f(b.x, b.y);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Initialize all the predefined color codes.
     */
    private void initColorCodes() {
        for (int i = 0; i < 32; i++) {
            // Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue.
            // For example, i=12 gives 0xFF5555.
            int thingyToAddOrWhatever = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + thingyToAddOrWhatever;
            int green = (i >> 1 & 1) * 170 + thingyToAddOrWhatever;
            int blue = (i >> 0 & 1) * 170 + thingyToAddOrWhatever;
            // Code 6 gets red 255 and green 170.
            if (i == 6) {
                red += 85;
            }
            // Shadow entries use quarter brightness. For example, i=31 gives 255/4 = 63, which is
            // 0x3F3F3F.
            if (i >= 16) {
                red /= 4;
                green /= 4;
                blue /= 4;
            }
            this.colorCodes[i] = (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
        }
    }

    public void updateRandomShift() {
        // Yes, we update a static variable :v
        RandomState.advance();

        randomShift = RandomUtil.nextInt(3) - 2;
        // The loop retries until the shift is non-zero.
        while (randomShift == 0) {
            RandomState.advance();
            randomShift = RandomUtil.nextInt(3) - 2;
        }
    }

    /**
     * @param font Font to use for the renderer.
     * @param antiAlias Unused: glyphs are always drawn antialiased.
     * @param fractionalMetrics Whether to use fractional metrics.
     */
    public CustomFontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics) {
        this(font, 256, fractionalMetrics);
    }

    /** Draws the string in an ARGB colour. */
    public void drawString(String s, double x, double y, int color) {
        this.drawString(s, (float) x, (float) y, new Color(color, true));
    }
}
