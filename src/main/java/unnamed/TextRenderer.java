package unnamed;

import java.awt.Color;

/**
 * Draws and measures text for the add-on layer's GUIs.
 */
public interface TextRenderer {
    void drawString(String s, float x, float y, Color color);

    void drawStringWithShadow(String s, float x, float y, Color color);

    float getStringWidth(String s);

    float getStringHeight(String s);
}
