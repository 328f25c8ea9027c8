package unnamed;

/** The GL texture a texture object draws with, as handed out to the renderer. */
public class TextureHandle {
    /** The GL texture name. */
    public int textureId;

    public TextureHandle(int textureId) {
        this.textureId = textureId;
    }
}
