package unnamed;

/** Binds textures on the texture units, through the GL state cache. */
public class TextureState {
    /** Binds the texture on the unit (0 is the first) and leaves that unit active. */
    public void bindTexture(int textureId, int unit) {
        GlStateCache.setActiveTextureUnit(OpenGlHelper.defaultTexUnit + unit);
        GlStateCache.bindTexture(textureId);
    }
}
