package unnamed;

/**
 * Keeps each texture's handle: it is made on the first request and dropped when the texture's GL
 * texture is released, so the next request names the texture it has then.
 */
public class TextureStateUtil {
    public static TextureHandle captureTexture(AbstractTexture texture) {
        if (texture.lastSnapshot == null) {
            texture.lastSnapshot = new TextureHandle(texture.getTextureId());
        }
        return texture.lastSnapshot;
    }

    public static void resetTexture(AbstractTexture texture) {
        texture.lastSnapshot = null;
    }
}
