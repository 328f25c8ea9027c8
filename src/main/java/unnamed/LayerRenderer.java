package unnamed;

/**
 * SpiderEyesLayer casts the entity to Spider, so a caller must pass the matching entity type.
 * E is the entity type a layer draws over; the layers written against the plain type take any
 * living entity and cast it themselves.
 */
public interface LayerRenderer<E extends LivingEntity>
{
	void render(E entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn);

	boolean shouldCombineTextures();

	/** shouldCombineTextures, under the name the living renderer asks it by. */
	default boolean isVisibleTo()
	{
		return this.shouldCombineTextures();
	}

	default void render(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn)
	{
		this.render((E) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
	}

	default void doRenderLayer(LivingEntity entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn)
	{
		this.render((E) entityLiving, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
	}

	/** render with the partial tick last, the order the armor layers take their arguments in. */
	default void renderArmor(LivingEntity entityLiving, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn, float partialTicks)
	{
		this.render((E) entityLiving, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
	}
}
