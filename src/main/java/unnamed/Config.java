package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The render settings the renderers read: fancy graphics, vertex-buffer objects and the shader
 * pipeline, with the small helpers (number parsing, logging) the texture and hook code use. The
 * shader pipeline is not part of this client, so shader mode is always off.
 */
public class Config {
    private static final Logger LOGGER = LogManager.getLogger();
    /** Fancy graphics: translucent leaves, eye layers, finer shadows. */
    public static boolean fancyGraphics = true;
    /** Chunks are uploaded into vertex-buffer objects instead of display lists. */
    public static boolean useVbo;

    public static boolean isShaders() {
        return false;
    }

    public static boolean isShaderActive() {
        return isShaders();
    }

    public static boolean isModern() {
        return isShaders();
    }

    /** The shader pipeline's entity colour overlay; off with shader mode. */
    public static boolean isDebugBoxes() {
        return isShaders();
    }

    public static boolean isFancy() {
        return fancyGraphics;
    }

    public static boolean isFancyEnabled() {
        return isFancy();
    }

    public static boolean useVertexBuffers() {
        return useVbo;
    }

    public static boolean isVboEnabled() {
        return useVertexBuffers();
    }

    /**
     * Whether drawing the chunk display lists may have bound other textures behind the GL state
     * cache. The chunk lists bind no texture of their own, so they never do.
     */
    public static boolean isTextureDirty() {
        return false;
    }

    public static GameClient getMinecraft() {
        return GameClient.getInstance();
    }

    /** The game settings; the spelling the block render environment uses. */
    public static GameSettings createStates() {
        return getMinecraft().gameSettings;
    }

    /** Parses a decimal integer, trimmed; null or a malformed value gives the default. */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void log(String message) {
        LOGGER.info(message);
    }
}
