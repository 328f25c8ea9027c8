/*
 * Collects the client's 2D drawing helpers: text drawn with either a custom font or the game's
 * font renderer, as a font module setting decides; solid, bordered, gradient and textured
 * rectangles; lines; circles; scissor boxes; and world-to-screen projection. The rectangle helpers
 * built on drawQuad run between beginGlState and endGlState, which turn texturing off and blending
 * on, then turn texturing and depth testing back on. Several methods halve the GL scale and double
 * their coordinates, so text or one-unit edges come out finer but stay in place. Head textures are
 * cached by player UUID in the shared ClientResources.byUuid map.
 */
package unnamed;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class RenderUtils {

	public void setScissor(float xOne, float yOne, float xTwo, float yTwo) {
		ScaledDisplay resolution = new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
		int scale = resolution.getScaleFactor();
		// GL scissor boxes use window pixels with the origin at the bottom left, so the scaled
		// top-left box is flipped and multiplied. With scale 2, scaled height 240 and a box from y
		// 10 to 50, the bottom edge is (240-50)*2 = 380 and the height is (50-10)*2 = 80. Only the
		// box is set here; GL_SCISSOR_TEST is not enabled.
		GL11.glScissor((int) ((xOne) * scale), (int) ((resolution.getScaledHeight() - (yTwo)) * scale), (int) ((xTwo - xOne) * scale), (int) ((yTwo - yOne) * scale));
	}

	public static ResourceLocation getHeadTexture(Player player) {
		// Later calls with the same UUID return the stored location without starting another
		// download.
		if (ClientResources.byUuid.containsKey(player.getUniqueId())) {
			return ClientResources.byUuid.get(player.getUniqueId());
		} else {
			// The texture name comes from the player name, but the cache key is the UUID.
			final ResourceLocation texture = new ResourceLocation("heads/" + player.getPlayerName());
			final ThreadDownloadImageData download = new ThreadDownloadImageData(null, String.format("https://minotar.net/helm/%s/64.png", player.getPlayerName()), null, null);
			GameClient.getInstance().getTextureManager().loadTexture(texture, download);
			// The location is stored as soon as the download is registered, before any image has
			// arrived.
			ClientResources.byUuid.put(player.getUniqueId(), texture);
			return texture;
		}
	}

	public static double[] project(double x, double y, double z) {
		FloatBuffer buffer = BufferUtils.createFloatBuffer(3);
		IntBuffer viewport = BufferUtils.createIntBuffer(16);
		FloatBuffer modelView = BufferUtils.createFloatBuffer(16);
		FloatBuffer projection = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelView);
		GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
		GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
		// gluProject gives window coordinates with y rising upward, so y is flipped against the
		// display height to count from the top. The third value is window depth. The method
		// returns null when gluProject reports failure.
		if (GLU.gluProject((float) x, (float) y, (float) z, modelView, projection, viewport, buffer)) return new double[]{buffer.get(0), Display.getHeight() - buffer.get(1), buffer.get(2)};
		return null;
	}

	public void drawString(final String text, float x, float y, final int color) {
		// The custom font is drawn under a half scale with doubled coordinates, which keeps the
		// text at (x, y) but draws it at twice the resolution.
		if (((FontModule) Client.getModuleManager().getModule(FontModule.class)).customFont.value.booleanValue()) {
			GL11.glPushMatrix();
			GL11.glScaled(0.5, 0.5, 0.5);
			x *= 2;
			y *= 2;
			int offset = 0;
			// These offsets are in doubled units, so they move the text down 1.5 or 0.5 scaled
			// units for those two fonts.
			if (Client.font.equals(ClientResources.comfortaa))
				offset = 3;
			if (Client.font.equals(ClientResources.raleway))
				offset = 1;
			Client.font.drawString(text, (double) x, (double) (y + offset), color);
			GL11.glPopMatrix();
		} else {
			ClientWrapper.getGameInstance().fontRenderer.drawStringWithShadow(text, x, y, color);
		}
	}

	public void drawStringWithFont(final String text, float x, float y, final int color, final CustomFontRenderer font) {
		try {
			if (((FontModule) Client.getModuleManager().getModule(FontModule.class)).customFont.value.booleanValue()) {
				GL11.glPushMatrix();
				GL11.glScaled(0.5, 0.5, 0.5);
				// The finally block pops the matrix even if drawing throws, so the matrix stack
				// stays balanced.
				try {
					font.drawString(text, (double) (x * 2), (double) (y * 2), color);
				} finally {
					GL11.glPopMatrix();
				}
			} else ClientWrapper.getGameInstance().fontRenderer.drawStringWithShadow(text, x, y, color);
		} catch (NullPointerException e) {
			ClientWrapper.getGameInstance().fontRenderer.drawStringWithShadow(text, x, y, color);
		}
	}

	public int getStringWidth(final String text) {
		// Custom font widths are measured at the doubled drawing size, so they are halved. A width
		// of 41 gives 20 after the int cast.
		if (((FontModule) Client.getModuleManager().getModule(FontModule.class)).customFont.value.booleanValue())
			return (int) (Client.font.getStringWidth(text) / 2);
		return ClientWrapper.getGameInstance().fontRenderer.getStringWidth(text);
	}

	public int getStringWidthWithPadding(final String text, int width) {
		if (((FontModule) Client.getModuleManager().getModule(FontModule.class)).customFont.value.booleanValue())
			return (int) (Client.font.getStringWidth(text) / 2 + width);
		return ClientWrapper.getGameInstance().fontRenderer.getStringWidth(text);
	}

	public int getStringWidthScaled(final String text, boolean scaled) {
		if (((FontModule) Client.getModuleManager().getModule(FontModule.class)).customFont.value.booleanValue())
			return (int) (Client.font.getStringWidth(text) / (scaled ? 2 : 1));
		return ClientWrapper.getGameInstance().fontRenderer.getStringWidth(text);
	}

	public void drawStringCentered(final String text, float x, final float y, final int color) {
		// The width is halved as an int, so a 21-wide string shifts left by 10.
		drawString(text, x - getStringWidth(text) / 2, y, color);
	}

	/**
	 * Always uses the custom font, whatever the font module setting.
	 */
	public void drawStringScaled(final String text, float x, float y, final int color) {
		GL11.glPushMatrix();
		GL11.glScaled(0.5, 0.5, 0.5);
		x *= 2;
		y *= 2;
		int offset = 0;
		if (Client.font.equals(ClientResources.comfortaa))
			offset = 3;
		if (Client.font.equals(ClientResources.raleway))
			offset = 1;
		Client.font.drawString(text, (double) x, (double) (y + offset), color);
		GL11.glPopMatrix();
	}

	public void drawStringHalfScaled(final String text, float x, float y, final int color) {
		GL11.glPushMatrix();
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		// When the custom font is on, drawString halves the scale again, so that text ends up at
		// quarter size. The game font comes out at half size at (x, y).
		drawString(text, x * 2, y * 2, color);
		GL11.glPopMatrix();
	}

	public void drawStringWithScale(final String text, float x, float y, final int color, final float scale) {
		GL11.glPushMatrix();
		GL11.glScalef(scale, scale, scale);
		// Coordinates are doubled for any scale, so the text lands at (2x*scale, 2y*scale). That
		// equals (x, y) only when scale is 0.5.
		drawString(text, x * 2, y * 2, color);
		GL11.glPopMatrix();
	}

	public static void drawVLine(final int x, final int y, final int x2, final int color) {
		// The third argument serves as the bottom y, giving a column one unit wide from y to x2.
		drawRect((float) x, (float) y, (float) (x + 1), (float) x2, color);
	}

	public static void drawHLine(final int x, final int y, final int x2, final int color) {
		drawRect((float) x, (float) y, (float) x2, (float) (y + 1), color);
	}

	public static void drawCornerBox(int x, int y, int x2, int y2, final int borderC, final int insideC) {
		// Coordinates are doubled under a half scale, so the border is half a unit thick. The
		// closing glScaled(2) undoes this in place of a push and pop.
		GL11.glScaled(0.5, 0.5, 0.5);
		x *= 2;
		y *= 2;
		x2 *= 2;
		y2 *= 2;
		// The fill starts one unit in, past the top and left border lines.
		drawRect((float) (x + 1), (float) (y + 1), (float) x2, (float) y2, insideC);
		drawVLine(x, y, y2, borderC);
		drawVLine(x2, y, y2, borderC);
		drawHLine(x + 1, y, x2, borderC);
		// The bottom line runs to x2 + 1 to cover the corner under the right border column.
		drawHLine(x, y2, x2 + 1, borderC);
		GL11.glScaled(2, 2, 2);
	}

	public ScaledDisplay newRenderer() {
		return new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
	}

	public void drawTexturedQuad(double x, double y, double w, double h, final ResourceLocation t) {
		// These hold the right and bottom edges. The UVs map the whole texture, with v = 0 at the
		// top edge.
		double u2 = x + w;
		double v2 = y + h;
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		// Colour is blended with SRC_ALPHA and ONE_MINUS_SRC_ALPHA, while alpha uses ONE and ZERO.
		GlHelper.blendFuncSeparate(770, 771, 1, 0);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GameClient.getInstance().getTextureManager().bindTexture(t);
		Tessellator tessellatorHolder = Tessellator.getInstance();
		VertexBuilder tessellator = tessellatorHolder.getBuffer();
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(x, v2, 0.0D, 0.0D, 1.0D);
		tessellator.addVertexWithUV(u2, v2, 0.0D, 1.0D, 1.0D);
		tessellator.addVertexWithUV(u2, y, 0.0D, 1.0D, 0.0D);
		tessellator.addVertexWithUV(x, y, 0.0D, 0.0D, 0.0D);
		tessellatorHolder.draw();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Sets up for solid-colour shapes: no texturing, alpha blending, no depth test. Call
	 * endGlState afterwards to put texturing and depth testing back.
	 */
	public static void beginGlState() {
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(770, 771);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
		GL11.glHint(GL11.GL_POLYGON_SMOOTH_HINT, GL11.GL_NICEST);
	}

	public static void endGlState() {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// Blending is left disabled here whatever it was before beginGlState.
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
		GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_DONT_CARE);
		GL11.glHint(GL11.GL_POLYGON_SMOOTH_HINT, GL11.GL_DONT_CARE);
	}

	/**
	 * The arguments are left, top, right and bottom edges, followed by the colour value passed to
	 * applyColor.
	 */
	public static void drawRect(float f, float f1, float f2, float f3, int n) {
		beginGlState();
		ClientWrapper.getColorHelper().applyColor(n);
		drawQuad(f, f1, f2, f3);
		endGlState();
	}

	/**
	 * f4 is the border width. The inner fill is inset by it, the left and right strips run the
	 * full height, and the top and bottom strips fit between them. For (0,0,10,10) with width 1,
	 * the fill covers 1..9 and the right strip covers x 9..10.
	 */
	public static void drawBorderedRect(float f, float f1, float f2, float f3, float f4, int n, int n2) {
		beginGlState();
		ClientWrapper.getColorHelper().applyColor(n);
		drawQuad(f + f4, f1 + f4, f2 - f4, f3 - f4);
		ClientWrapper.getColorHelper().applyColor(n2);
		drawQuad(f + f4, f1, f2 - f4, f1 + f4);
		drawQuad(f, f1, f + f4, f3);
		drawQuad(f2 - f4, f1, f2, f3);
		drawQuad(f + f4, f3 - f4, f2 - f4, f3);
		endGlState();
	}

	public static void drawBox(float x, float y, float x2, float y2, final int color, final int color2) {
		beginGlState();
		x *= 2;
		x2 *= 2;
		y *= 2;
		y2 *= 2;
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		drawPixelColumn(x, y, y2, color2);
		drawPixelColumn(x2 - 1, y, y2, color2);
		// drawPixel takes a start x, an end x and a row, so this draws the top edge from x to x2 -
		// 1.
		drawPixel(x, x2 - 1, y, color2);
		drawPixel(x, x2 - 2, y2 - 1, color2);
		drawRect(x + 1, y + 1, x2 - 1, y2 - 1, color);
		GL11.glScalef(2f, 2f, 2f);
		endGlState();
	}

	public static void drawGradientRect(final float x, final float y, final float x2, final float y2, final int t, final int t1) {
		beginGlState();
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		// Colour t goes on the two bottom vertices and t1 on the two top ones. GL_SMOOTH blends
		// between them vertically.
		ClientWrapper.getColorHelper().applyColor(t);
		GL11.glVertex2f(x, y2);
		GL11.glVertex2f(x2, y2);
		ClientWrapper.getColorHelper().applyColor(t1);
		GL11.glVertex2f(x2, y);
		GL11.glVertex2f(x, y);
		GL11.glEnd();
		GL11.glShadeModel(GL11.GL_FLAT);
		endGlState();
	}

	public static void drawPixel(float x, float y, float y2, final int color) {
		// The two x values are swapped into ascending order, and the run covers both ends.
		// drawPixel(5, 2, 7) fills x 2..6 and y 7..8.
		if (y < x) {
			float i = x;
			x = y;
			y = i;
		}
		drawRect(x, y2, y + 1F, y2 + 1F, color);
	}

	public static void drawPixelColumn(float x, float y, float y2, final int color) {
		if (y2 < y) {
			float i = y;
			y = y2;
			y2 = i;
		}
		// Starts one unit below y and stops at y2, so the top pixel is left out.
		drawRect(x, y + 1F, x + 1F, y2, color);
	}

	public static void drawPixelGradient(float x, float y, float y2, final int color,
										 final int color2) {
		if (y < x) {
			float i = x;
			x = y;
			y = i;
		}
		drawGradientRect(x, y2, y + 1F, y2 + 1F, color, color2);
	}

	public static void drawQuad(final float x, final float y, final float width, final float height) {
		// 7 is GL_QUADS. Despite their names, width and height are the right and bottom
		// coordinates. Colour and GL state must already be set by the caller.
		GL11.glBegin(7);
		GL11.glVertex2f(x, height);
		GL11.glVertex2f(width, height);
		GL11.glVertex2f(width, y);
		GL11.glVertex2f(x, y);
		GL11.glEnd();
	}

	public static void drawLine(double x, double y, double x1, double y1, double x3, double y3, double size, Color color) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		GL11.glBlendFunc(770, 771);
		ClientWrapper.getColorHelper().applyColor(color);
		GL11.glLineWidth((float) size);
		// Draws a two-segment polyline that joins at (x1, y1).
		GL11.glBegin(GL11.GL_LINE_STRIP);
		GL11.glVertex2d(x, y);
		GL11.glVertex2d(x1, y1);
		GL11.glVertex2d(x3, y3);
		GL11.glEnd();
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void drawCircle(int x, int y, double radius, Color c) {
		ClientWrapper.getColorHelper().applyColor(c);
		GlStateTracker.pushMatrix();
		GlStateTracker.enableBlend();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GlStateTracker.blendFuncSeparate(770, 771, 1, 0);
		// A lower alpha cutoff keeps nearly transparent colours from being discarded. The cutoff
		// is put back to 0.1 afterwards.
		GlStateTracker.alphaFunc(GL11.GL_GREATER, 0.001F);
		Tessellator tessellatorHolder = Tessellator.getInstance();
		VertexBuilder tessellator = tessellatorHolder.getBuffer();
		// one triangle fan slice per degree
		for (double angle = 0.0; angle < 360.0; angle += 1.0) {
			double rad = angle * 3.141592653589793 / 180.0;
			double prevRad = (angle - 1.0) * 3.141592653589793 / 180.0;
			// Sine is negated because screen y grows downward. At angle 0, prevRad is -1 degree,
			// which closes the circle.
			double[] points = {Math.cos(rad) * radius, -Math.sin(rad) * radius, Math.cos(prevRad) * radius, -Math.sin(prevRad) * radius};
			tessellator.startDrawing(GL11.GL_TRIANGLE_FAN);
			tessellator.addVertex(x + points[2], y + points[3], 0.0);
			tessellator.addVertex(x + points[0], y + points[1], 0.0);
			tessellator.addVertex(x, y, 0.0);
			tessellatorHolder.draw();
		}
		GlStateTracker.disableBlend();
		GlStateTracker.alphaFunc(GL11.GL_GREATER, 0.1F);
		GlStateTracker.popMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/** Limits drawing to the box from (xOne, yOne) to (xTwo, yTwo), as {@link #setScissor} does. */
	public void setClip(float xOne, float yOne, float xTwo, float yTwo) {
		setScissor(xOne, yOne, xTwo, yTwo);
	}

	/**
	 * The methods keep no instance state, so this single instance only gives callers a way to
	 * reach the non-static methods.
	 */
	private static final RenderUtils INSTANCE = new RenderUtils();

	/** The one renderer the add-on GUIs draw their text and boxes with. */
	public static RenderUtils getInstance() {
		return INSTANCE;
	}

	/** A box with a border one unit wide. */
	public static void drawBorderedRect(float x, float y, float x2, float y2, int insideColor, int borderColor) {
		drawBorderedRect(x, y, x2, y2, 1.0F, insideColor, borderColor);
	}
}
