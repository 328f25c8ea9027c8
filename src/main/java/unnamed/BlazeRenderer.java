/*
 * Renders blaze entities with a SquidModel and one fixed blaze texture, shared by every instance.
 */
package unnamed;

public class BlazeRenderer extends LivingEntityRenderer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/blaze.png");

	public BlazeRenderer(RenderManager renderer) {
		super(renderer, new SquidModel(), 0.5F);
	}
	
	protected ResourceLocation getTexture(EntityBlaze entity) {
        return TEXTURE;
    }
	@Override
	protected ResourceLocation getEntityTexture(Entity entity) {
		// The cast throws ClassCastException if given any non-blaze entity.
		return this.getTexture((EntityBlaze)entity);
	}
}
