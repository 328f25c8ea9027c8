/*
 * Renders every entity passed in with the single cow texture, casting it to Cow; an entity of
 * another class makes the cast throw.
 */
package unnamed;

public class CowParticleRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation cowParticle = new ResourceLocation("textures/entity/cow/cow.png");
    public CowParticleRenderer(RenderManager textureManager, ModelBase renderContext, float hpMax)
    {
        super(textureManager, renderContext, hpMax);
    }

    protected ResourceLocation getTexture(Cow entity)
    {
        return cowParticle;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return getTexture((Cow) entity);
    }
}
