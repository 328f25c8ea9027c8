package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Drawing of textured and filled rectangles in screen coordinates. The instance methods read
 * regions of a 256 by 256 texture sheet and draw at this element's depth.
 */
public class Gui {
    protected float zLevel;

    /** Draws the region (u, v, width, height) of the bound 256 by 256 sheet at (x, y), unscaled. */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        float texel = 1.0F / 256.0F;
        drawQuad(x, y, width, height, this.zLevel, u * texel, v * texel, (u + width) * texel, (v + height) * texel);
    }

    /**
     * Fills the rectangle between the corners (left, top) and (right, bottom), in either order,
     * with one ARGB colour, blended by its alpha.
     */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
        int minX = Math.min(left, right);
        int maxX = Math.max(left, right);
        int minY = Math.min(top, bottom);
        int maxY = Math.max(top, bottom);
        GlStateCache.enableBlend();
        GlStateCache.disableTexture2D();
        GlStateCache.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateCache.color((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(minX, maxY, 0.0F);
        GL11.glVertex3f(maxX, maxY, 0.0F);
        GL11.glVertex3f(maxX, minY, 0.0F);
        GL11.glVertex3f(minX, minY, 0.0F);
        GL11.glEnd();
        GlStateCache.enableTexture2D();
        GlStateCache.disableBlend();
    }

    /**
     * Fills the rectangle from (left, top) to (right, bottom) with a vertical gradient, the top
     * edge in topColor and the bottom edge in bottomColor (both ARGB).
     */
    public void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        GlStateCache.disableTexture2D();
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateCache.shadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        putColor(topColor);
        GL11.glVertex3f(right, top, this.zLevel);
        GL11.glVertex3f(left, top, this.zLevel);
        putColor(bottomColor);
        GL11.glVertex3f(left, bottom, this.zLevel);
        GL11.glVertex3f(right, bottom, this.zLevel);
        GL11.glEnd();
        GlStateCache.shadeModel(GL11.GL_FLAT);
        GlStateCache.disableBlend();
        GlStateCache.enableTexture2D();
        GlStateCache.resetColor();
    }

    /**
     * Draws the region (u, v, width, height) of a bound texture of textureWidth by textureHeight
     * pixels at (x, y), unscaled.
     */
    public static void drawTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexture(x, y, u, v, width, height, width, height, textureWidth, textureHeight);
    }

    /**
     * Draws the region (u, v, regionWidth, regionHeight) of a bound texture of textureWidth by
     * textureHeight pixels, stretched over width by height pixels at (x, y).
     */
    public static void drawTexture(int x, int y, float u, float v, int regionWidth, int regionHeight, int width, int height, float textureWidth, float textureHeight) {
        drawQuad(x, y, width, height, 0.0F, u / textureWidth, v / textureHeight, (u + regionWidth) / textureWidth, (v + regionHeight) / textureHeight);
    }

    private static void drawQuad(int x, int y, int width, int height, float z, float minU, float minV, float maxU, float maxV) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(minU, maxV);
        GL11.glVertex3f(x, y + height, z);
        GL11.glTexCoord2f(maxU, maxV);
        GL11.glVertex3f(x + width, y + height, z);
        GL11.glTexCoord2f(maxU, minV);
        GL11.glVertex3f(x + width, y, z);
        GL11.glTexCoord2f(minU, minV);
        GL11.glVertex3f(x, y, z);
        GL11.glEnd();
    }

    /** Sends an ARGB colour straight to GL, for per-vertex colours inside glBegin/glEnd. */
    private static void putColor(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedRect(x, y, u, v, width, height);
    }

    /** The sheet of the HUD's small icons: hearts, ping bars. */
    public static final ResourceLocation icons = new ResourceLocation("textures/gui/icons.png");

    public static void drawScaledTexture(int x, int y, float u, float v, int regionWidth, int regionHeight, int width, int height, float textureWidth, float textureHeight) {
        drawTexture(x, y, u, v, regionWidth, regionHeight, width, height, textureWidth, textureHeight);
    }

    /** Draws the region (u, v, width, height) of the bound 256 by 256 sheet at (x, y), x to a fraction of a pixel. */
    public void drawTexturedRectAt(float x, int y, int u, int v, int width, int height) {
        float texel = 1.0F / 256.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * texel, (v + height) * texel);
        GL11.glVertex3f(x, y + height, this.zLevel);
        GL11.glTexCoord2f((u + width) * texel, (v + height) * texel);
        GL11.glVertex3f(x + width, y + height, this.zLevel);
        GL11.glTexCoord2f((u + width) * texel, v * texel);
        GL11.glVertex3f(x + width, y, this.zLevel);
        GL11.glTexCoord2f(u * texel, v * texel);
        GL11.glVertex3f(x, y, this.zLevel);
        GL11.glEnd();
    }

    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexture(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** drawTexture under the names some callers use. */
    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexture(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public static void drawScaledTexturedRect(int x, int y, float u, float v, int regionWidth, int regionHeight, int width, int height, float textureWidth, float textureHeight) {
        drawTexture(x, y, u, v, regionWidth, regionHeight, width, height, textureWidth, textureHeight);
    }

    /** Draws the text with a shadow, centred on x. */
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    /** Draws the text with a shadow, its left edge at x. */
    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void fillRect(int left, int top, int right, int bottom, int color) {
        drawRect(left, top, right, bottom, color);
    }

    /** A one-pixel line at y from startX to endX, both ends included. */
    public void drawHorizontalLine(int startX, int endX, int y, int color) {
        drawRect(Math.min(startX, endX), y, Math.max(startX, endX) + 1, y + 1, color);
    }

    /** A one-pixel line at x between startY and endY, both ends left out. */
    public void drawVerticalLine(int x, int startY, int endY, int color) {
        drawRect(x, Math.min(startY, endY) + 1, x + 1, Math.max(startY, endY), color);
    }
}
