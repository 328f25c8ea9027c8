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

    /**
     * The formatting codes in force at the end of the text, each with its section sign: a colour
     * code drops the styles before it, and the reset code drops everything.
     */
    static String extractFormatCodes(String text) {
        StringBuilder codes = new StringBuilder();
        for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 2)) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if ("0123456789abcdef".indexOf(code) >= 0) {
                codes.setLength(0);
                codes.append('\u00a7').append(code);
            } else if ("klmno".indexOf(code) >= 0) {
                codes.append('\u00a7').append(code);
            } else if (code == 'r') {
                codes.setLength(0);
            }
        }
        return codes.toString();
    }
}
