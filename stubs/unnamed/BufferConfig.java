// Stands in for the renderer's vertex-buffer settings: shader mode and per-sprite drawing are off.
package unnamed;

public class BufferConfig {
    private static boolean debugMode;
    private static boolean spriteSupport;
    private static final TextureMap registry = new TextureMap();

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean supportsSprites() {
        return spriteSupport;
    }

    public static TextureMap getRegistry() {
        return registry;
    }
}
