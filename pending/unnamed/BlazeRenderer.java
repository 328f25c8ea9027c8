package unnamed;

public class BlazeRenderer extends LivingEntityRenderer {
	private static final TextureLocation TEXTURE = new TextureLocation("textures/entity/blaze.png");

	public BlazeRenderer(RenderManager renderer) {
		super(renderer, new BlazeModel(), 0.5F);
	}
	
	protected TextureLocation getTexture(BlazeEntity entity) {
        return TEXTURE;
    }
	@Override
	protected TextureLocation getEntityTexture(Entity entity) {
		// The cast is unchecked, so passing any non-BlazeEntity throws ClassCastException.
		return this.getTexture((BlazeEntity)entity);
	}
}
