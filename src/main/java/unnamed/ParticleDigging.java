/*
 * A motionless, untinted particle textured from a block state's model, which draws as a fixed-size
 * quad facing the view vectors and lives for 80 ticks.
 */
package unnamed;

public class ParticleDigging extends Particle {

	/**
	 * The texture comes from the block model shapes of the client's block renderer dispatcher for
	 * the given state.
	 */
	protected ParticleDigging(World world, double d, double d1, double d2, BlockState blockState) {
		super(world, d, d1, d2, 0.0, 0.0, 0.0);

		this.setParticleTexture(GameClient.getInstance().getBlockRendererDispatcher().getBlockModelShapes().getTexture(blockState));
		particleBlue = 1.0F;
		particleGreen = 1.0F;
		particleRed = 1.0F;
		// Motion and gravity are zeroed so the particle stays where it was spawned.
		motionZ = 0.0;
		motionY = 0.0;
		motionX = 0.0;
		gravity = 0.0F;
		particleMaxAge = 80;
	}

	@Override
	public int getRenderType() {
		return 1;
	}

	@Override
	public void renderParticle(VertexBuilder vertexbuffer, Entity entity, float partialTicks, float rotX, float rotY, float rotZ, float rotXY, float rotXZ) {

		float u0 = particleTexture.getMinU();
		float u1 = particleTexture.getMaxU();

		float v0 = particleTexture.getMinV();
		float v1 = particleTexture.getMaxV();

		// Position is interpolated between the previous and current tick, then offset by
		// interpPos; e.g. prevX 10, posX 11, partialTicks 0.25 and interpPosX 10 give x = 0.25.
		float x = (float) (prevX + (posX - prevX) * (double) partialTicks - interpPosX);
		float y = (float) (prevY + (posY - prevY) * (double) partialTicks - interpPosY);
		float z = (float) (prevZ + (posZ - prevZ) * (double) partialTicks - interpPosZ);

		vertexbuffer.setColorRGB(particleRed, particleGreen, particleBlue);
		final float size = 0.5F;
		// Four corners at half-size 0.5 along the rotation vectors, each paired with one corner of
		// the texture's u and v range.
		vertexbuffer.addVertexWithUV(x - rotX * size - rotXY * size, y - rotY * size, z - rotZ * size - rotXZ * size, u1, v1);
		vertexbuffer.addVertexWithUV(x - rotX * size + rotXY * size, y + rotY * size, z - rotZ * size + rotXZ * size, u1, v0);
		vertexbuffer.addVertexWithUV(x + rotX * size + rotXY * size, y + rotY * size, z + rotZ * size + rotXZ * size, u0, v0);
		vertexbuffer.addVertexWithUV(x + rotX * size - rotXY * size, y - rotY * size, z + rotZ * size - rotXZ * size, u0, v1);
	}

}
