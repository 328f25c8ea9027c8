package unnamed;

public class RisingBubbleParticle extends Particle {

	/**
	 * Initial values passed in are treated as speeds, not as positions.
	 */
	protected RisingBubbleParticle(World inWorld, double inX, double inY, double inZ, double inXSpeed, double inYSpeed, double inZSpeed) {
		super(inWorld, inX, inY, inZ, inXSpeed, inYSpeed, inZSpeed);
		particleRed = 1.0F;
		particleGreen = 1.0F;
		particleBlue = 1.0F;
		setTextureIndex(32);
		setSize(0.02F, 0.02F);
		particleScale *= random.nextFloat() * 0.6F + 0.2F;
		// A fifth of the given speed plus up to 0.02 of jitter either way, so a speed of 0.5
		// becomes 0.08 to 0.12.
		motionX = inXSpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		motionY = inYSpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		motionZ = inZSpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		// Yields 8 to 40 ticks.
		particleMaxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
	}

	@Override
	public void tick() {
		prevX = posX;
		prevY = posY;
		prevZ = posZ;
		motionY += 0.002;
		offset(motionX, motionY, motionZ);
		// Keeps 85% per tick, which leaves about 20% after ten ticks.
		motionX *= 0.8500000238418579;
		motionY *= 0.8500000238418579;
		motionZ *= 0.8500000238418579;
		if (world.getBlockState(new BlockPos(this)).getMaterial() != BlockProperties.WATER) {
			remove();
		}
		// Post-decrement, so a lifetime of 8 removes the particle on the ninth tick.
		if (particleMaxAge-- <= 0) {
			remove();
		}
	}
}
