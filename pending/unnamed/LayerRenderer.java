package unnamed;

/**
 * SpiderEyesLayer casts the entity to Spider, so a caller must pass the matching entity type.
 */
public interface LayerRenderer
{
	void render(LivingEntity entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn);

	boolean shouldCombineTextures();
}
