package unnamed;

/**
 * Every cow particle uses the same texture, whichever cow spawned it.
 */
public class CowParticleRenderer extends ParticleRenderer
{
    private static final ResourceLocation cowParticle = new ResourceLocation("textures/entity/cow/cow.png");
    public CowParticleRenderer(TextureManager textureManager, RenderContext renderContext, float hpMax)
    {
        super(textureManager, renderContext, hpMax);
    }

    protected ResourceLocation getTexture(Cow entity)
    {
        return cowParticle;
    }

    /**
     * The cast throws ClassCastException if this renderer receives any entity that is not a Cow.
     */
    @Override
    protected ResourceLocation getParticleTexture(Entity entity)
    {
        return getTexture((Cow) entity);
    }
}
