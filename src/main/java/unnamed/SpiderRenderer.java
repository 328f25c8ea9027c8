/*
 * Renders spiders with a fixed texture and an eyes layer and a 180-degree death rotation; the
 * overrides that take a general entity cast it to Spider and delegate to the spider-specific
 * methods.
 */
package unnamed;

public class SpiderRenderer extends LeashRenderer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/spider/spider.png");

	public SpiderRenderer(RenderManager renderManager) {
		super(renderManager, new SpiderModel(), 1.0F);
		this.addLayer(new SpiderEyesLayer(this));
	}

	protected float getSpiderDeathMaxRotation(Spider spider) {
		return 180.0F;
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	protected ResourceLocation getTexture(Spider spider) {
		return TEXTURE;
	}

	@Override
	protected float getDeathMaxRotation(LivingEntity entity) {
		// The cast throws ClassCastException if given a non-Spider entity.
		return this.getSpiderDeathMaxRotation((Spider) entity);
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation getEntityTexture(Entity entity) {
		return this.getTexture((Spider) entity);
	}
}
