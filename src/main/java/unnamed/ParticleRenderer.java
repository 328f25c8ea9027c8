package unnamed;

/**
 * Base of the renderers that draw the particles an entity gives off; each names the texture its
 * particles use. It keeps the texture manager, render context and maximum it was built with.
 */
public abstract class ParticleRenderer {
    protected final TextureManager textureManager;
    protected final RenderContext renderContext;
    protected final float hpMax;

    public ParticleRenderer(TextureManager textureManager, RenderContext renderContext, float hpMax) {
        this.textureManager = textureManager;
        this.renderContext = renderContext;
        this.hpMax = hpMax;
    }

    /** The texture the entity's particles are drawn with. */
    protected abstract ResourceLocation getParticleTexture(Entity entity);
}
