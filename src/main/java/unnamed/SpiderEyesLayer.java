/*
 * Draws a spider's eye texture over its model as an additive overlay. It binds the eye texture,
 * turns on blending with the alpha test off, sets a fixed lightmap coordinate, and renders the
 * main model. It then restores the entity's own lightmap and the blend and alpha state. The
 * LivingEntity overload casts to Spider.
 */
package unnamed;

public class SpiderEyesLayer implements LayerRenderer
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/spider_eyes.png");
	private final SpiderRenderer renderer;

	public SpiderEyesLayer(SpiderRenderer spiderRendererIn)
	{
		this.renderer = spiderRendererIn;
	}

	public void render(Spider entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn)
	{
		this.renderer.bindTexture(TEXTURE);
		GlStateManager.enableBlend();
		GlStateManager.disableAlphaTest();
		// Factor 1 for both source and destination adds the eye colour onto what is already drawn.
		GlStateManager.blendFunc(1, 1);
		// An invisible spider's eyes do not write depth.
		if (entitylivingbaseIn.isInvisible())
		{
			GlStateManager.depthMask(false);
		}
		else
		{
			GlStateManager.depthMask(true);
		}

		// split the packed lightmap value into its two coordinates
		int i = 61680;
		// Splits the packed value into low and high 16-bit parts: 61680 gives 61680 and 0.
		int j = i % 65536;
		int k = i / 65536;
		OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, (float)j / 1.0F, (float)k / 1.0F);
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);

		if (Config.isFancy())
		{
			RenderHooks.pushMatrix();
		}
		this.renderer.getMainModel().renderModel(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleIn);

		// Restores the entity's own lightmap so that later drawing is not lit with the fixed
		// value.
		int l = entitylivingbaseIn.getBrightnessForRender(partialTicks);
		int i1 = l % 65536;
		int j1 = l / 65536;
		OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, (float)i1 / 1.0F, (float)j1 / 1.0F);
		this.renderer.renderLabel(entitylivingbaseIn, partialTicks);
		GlStateManager.disableBlend();
		GlStateManager.enableAlphaTest();
	}

	@Override
	public boolean shouldCombineTextures()
	{
		// The eye overlay is never merged into the base texture.
		return false;
	}

	@Override
	public void render(LivingEntity entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn)
	{
		// Any non-Spider entity passed here throws ClassCastException.
		this.render((Spider)entityLiving, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
	}
}
