/*
 * Declares drawing calls for plain, textured and two-colour filled rectangles, plus a visibility
 * check that takes a mouse position.
 */
package unnamed;

public interface DrawHelper {
	void drawRect(int x, int y, int color);
	void drawTexturedRect(int x, int y, int u, int v, int width, int height, int textureSize, boolean flipped);
	boolean isVisible(int x, int y, int width, int height, int mouseX, int mouseY);
	void fillArea(int x1, int y1, int x2, int y2, int leftColor, int rightColor);
}
