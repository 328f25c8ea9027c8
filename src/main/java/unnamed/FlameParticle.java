/*
 * A tiny particle with no gravity that drifts with damped motion and uses particleMaxAge as a
 * countdown; each tick it grows its size and steps through four texture frames from that
 * countdown.
 */
package unnamed;

public class FlameParticle extends Particle {
	protected FlameParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.motionX *= (double) 0.3F;
		this.motionY = (Math.random() * (double) 0.2F + (double) 0.1F);
		this.motionZ *= (double) 0.3F;
		this.particleRed = 1.0F;
		this.particleGreen = 1.0F;
		this.particleBlue = 1.0F;
		this.setTextureIndex(19);
		this.setSize(0.01F, 0.01F);
		// Lifetime is 8 to 40 ticks: a random of 0 gives 8 / 0.2 = 40.
		this.particleMaxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		this.gravity = 0.0F;
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}

	/**+
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void tick() {
		this.prevX = this.posX;
		this.prevY = this.posY;
		this.prevZ = this.posZ;
		this.motionY -= (double) this.gravity;
		this.move(this.motionX, this.motionY, this.motionZ);
		this.motionX *= (double) 0.98F;
		this.motionY *= (double) 0.98F;
		this.motionZ *= (double) 0.98F;
		// elapsed rises by one per tick from 20 or more, so size grows 0.001 each tick and frames
		// cycle through 19 to 22.
		int elapsed = 60 - this.particleMaxAge;
		float size = (float) elapsed * 0.001F;
		this.setSize(size, size);
		this.setTextureIndex(19 + elapsed % 4);
		if (this.particleMaxAge-- <= 0) {
			this.setDead();
		}

	}
}
