/*
 * Particle that draws a Guardian model in front of the viewing entity, fading in and out over its
 * lifetime. CapeModelFactory creates it, pushMatrix builds the model on first use, and render
 * draws nothing until then.
 */
package unnamed;

public class CapeModel extends Particle
{
	private LivingEntity playerModel;
	
	protected CapeModel(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0.0, 0.0, 0.0);
		particleRed = 1.0F;
		particleGreen = 1.0F;
		particleBlue = 1.0F;
		motionX = 0.0;
		motionY = 0.0;
		motionZ = 0.0;
		gravity = 0.0F;
		// The 30-tick lifetime drives both the fade and the pitch sweep in render.
		particleMaxAge = 30;
	}

	@Override
	public int getLayerCount()
	{
		return 3;
	}

	@Override
	public void pushMatrix()
	{
		super.pushMatrix();
		// The model is built once and reused for every later frame.
		if (playerModel == null)
		{
			Guardian playerModel = new Guardian(world);
			playerModel.initAppearance();
			this.playerModel = playerModel;
		}
	}

	@Override
	public void render(VertexBuilder layer, Entity entity, float size, float invert, float rotationX, float rotationZ,
			float rotationYZ, float rotationXY)
	{
		if (playerModel != null)
		{
			RenderManager tessellator = GameClient.getInstance().getRenderManager();
			tessellator.begin(interpPosX, interpPosY, interpPosZ);
			float f6 = 0.42553192F;
			// Fraction of lifetime, so alpha 0.05 + 0.5 sin(pi * f7) peaks at 0.55 halfway, at 15
			// ticks.
			float f7 = (particleAge + size) / particleMaxAge;
			GlStateManager.enableBlend(true);
			GlStateManager.disableCullFace();
			GlStateManager.enableTexture2D();
			GlStateManager.blendFunc(770, 771);
			float f8 = 240.0F;
			OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, f8, f8);
			GlStateManager.pushMatrix();
			GlStateManager.color(1.0F, 1.0F, 1.0F, 0.05F + 0.5F * MathHelper.sin(f7 * (float) Math.PI));
			GlStateManager.translate(0.0F, 1.8F, 0.0F);
			GlStateManager.rotate(180.0F - entity.rotationYaw, 0.0F, 1.0F, 0.0F);
			// Pitch sweeps from 60 to -90 degrees across the lifetime, offset by the entity's
			// pitch.
			GlStateManager.rotate(60.0F - 150.0F * f7 - entity.rotationPitch, 1.0F, 0.0F, 0.0F);
			GlStateManager.translate(0.0F, -0.4F, -1.5F);
			GlStateManager.scale(f6, f6, f6);
			LivingEntity modelplayer = playerModel;
			// Yaw and head yaw are zeroed each frame so only the matrix rotations orient the
			// model.
			playerModel.prevRotationYaw = 0.0F;
			modelplayer.rotationYaw = 0.0F;
			LivingEntity modelplayer1 = playerModel;
			playerModel.prevRotationYawHead = 0.0F;
			modelplayer1.rotationYawHead = 0.0F;
			tessellator.draw(playerModel, 0, 0, 0, 0.0F, size);
			GlStateManager.popMatrix();
			GlStateManager.enableTexture2D();
		}
	}

}
