/*
 * Draws three copies of one block's default state on an adult, visible mooshroom, using the parent
 * renderer to bind the block texture atlas and to reach its model. Two blocks share one body
 * transform; the third is placed after the head part's transform, so it follows head movement.
 */
package unnamed;

public class BackBlockLayer implements LayerRenderer<MooshroomEntity> {

	private final MooshroomRenderer parent;

	public BackBlockLayer(MooshroomRenderer parent) {
		this.parent = parent;
	}

	@Override
	public void render(MooshroomEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor, float partialTicks) {

		// Children and invisible entities get no blocks.
		if (!entity.isChild() && !entity.isInvisible()) {
			final BlockRenderer renderer = GameClient.getInstance().getBlockRenderer();

			this.parent.bindTexture(TextureMap.BLOCKS_LOCATION);
			GlState.enableCullFaceFlag();
			GlState.pushMatrix();
			// Each push below is matched by a pop, so the caller's matrix is restored.
			GlState.scale(1.0F, -1.0F, 1.0F);
			GlState.translate(0.2F, 0.35F, 0.5F);
			GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlState.pushMatrix();
			// Shifting by -0.5 on X and Y centres the unit block on the current origin.
			GlState.translate(-0.5F, -0.5F, 0.5F);
			renderer.renderBlockBrightness(BlockRegistry.BACK_BLOCK.getDefaultState(), 1.0F);
			GlState.popMatrix();
			GlState.pushMatrix();
			GlState.translate(0.1F, 0.0F, -0.6F);
			GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlState.translate(-0.5F, -0.5F, 0.5F);
			renderer.renderBlockBrightness(BlockRegistry.BACK_BLOCK.getDefaultState(), 1.0F);
			GlState.popMatrix();
			GlState.popMatrix();
			GlState.pushMatrix();
			// place the third block relative to the model's head
			((FourLeggedModel) this.parent.getModel()).head.postRender(0.0625F);
			GlState.scale(1.0F, -1.0F, 1.0F);
			GlState.translate(0.0F, 0.7F, -0.2F);
			GlState.rotate(12.0F, 0.0F, 1.0F, 0.0F);
			GlState.translate(-0.5F, -0.5F, 0.5F);
			renderer.renderBlockBrightness(BlockRegistry.BACK_BLOCK.getDefaultState(), 1.0F);
			GlState.popMatrix();
			// Undoes the cull-face enable made at the start of this branch.
			GlState.disableCullFaceFlag();
		}
	}

	@Override
	public boolean shouldCombineTextures() {
		return true;
	}
}
