package unnamed;

public class PigmanRenderer extends BipedRenderer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie_pigman.png");

	public PigmanRenderer(RenderManager renderManager) {
		super(renderManager, new PigmanModel(), 0.5F, 1.0F);
		this.addLayer(new HeldItemLayer(this));
		this.addLayer(new ArmorModel(this, this));
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	protected ResourceLocation getTexture(ZombiePigman pigman) {
		return TEXTURE;
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation getMobTexture(EntityLiving entity) {
		// Only ZombiePigman entities may reach this, or the cast throws ClassCastException.
		return this.getTexture((ZombiePigman) entity);
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation getEntityTexture(Entity entity) {
		// The cast throws ClassCastException for anything but a ZombiePigman.
		return this.getTexture((ZombiePigman) entity);
	}
}
