/*
 * Draws a half-size red flower block in the held-block model's arm while the golem's hold-rose
 * tick is non-zero, lit by the entity's own packed brightness.
 */
package unnamed;

public class HeldBlockLayer implements LayerRenderer<IronGolem> {

	private final HeldBlockEntityRenderer parent;

	public HeldBlockLayer(HeldBlockEntityRenderer parent) {
		this.parent = parent;
	}

	@Override
	public void render(IronGolem entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor, float partialTicks) {

		// With a zero tick the method returns before changing any GL state.
		if (entity.getHoldRoseTick() == 0) {
			return;
		}

		final BlockRenderer renderer = GameClient.getInstance().getBlockRenderer();

		GlState.enableColorMaterialFlag();
		GlState.pushMatrix();
		// The arm's rotateX is in radians; 180/π turns it into degrees, plus a fixed 5° tilt, e.g.
		// π/2 gives 95°.
		GlState.rotate(5.0F + 180.0F * ((HeldBlockModel) this.parent.getModel()).arm.rotateX / 3.1415927F,
				1.0F, 0.0F, 0.0F);
		GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
		GlState.translate(-0.9375F, -0.625F, -0.9375F);

		final float scaleValue = 0.5F;
		GlState.scale(scaleValue, -scaleValue, scaleValue);

		// split the packed light value into its two lightmap coordinates
		final int light = entity.getBrightnessForRender(ageInTicks);
		// Remainder and quotient by 65536 split the two packed coordinates, e.g. 15728880 gives
		// 240 and 240.
		final int lightX = light % 65536;
		final int lightY = light / 65536;
		LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP_UNIT, lightX / 1.0F, lightY / 1.0F);

		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

		this.parent.bindTexture(TextureMap.BLOCKS_LOCATION);

		renderer.renderBlockBrightness(Blocks.RED_FLOWER.getDefaultState(), 1.0F);
		GlState.popMatrix();
		GlState.disableColorMaterialFlag();
	}

	@Override
	public boolean shouldCombineTextures() {
		return false;
	}
}
