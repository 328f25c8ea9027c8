package unnamed;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the client's own font files known to the font system, so that fonts asked for by name
 * ({@code new Font("Raleway", ...)}) use them. A font file the build does not ship is left out,
 * and the font system then falls back to its default font for that name.
 */
public class ResourceRegistry {
    private static final String[] FONTS = {"Comfortaa", "Raleway", "Forgotten Futuristic", "Helvetica Neue", "Century Gothic"};

    public void init() {
        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        for (String name : FONTS) {
            try (InputStream in = ResourceRegistry.class.getResourceAsStream("/assets/pandora/fonts/" + name + ".ttf")) {
                if (in != null) {
                    environment.registerFont(Font.createFont(Font.TRUETYPE_FONT, in));
                }
            } catch (IOException | FontFormatException e) {
                Console.log("Could not load font " + name + ": " + e);
            }
        }
    }
}
