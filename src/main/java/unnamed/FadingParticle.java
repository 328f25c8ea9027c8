/*
 * A particle that is pulled back onto its spawn point over its life while it grows from nothing,
 * brightens and turns opaque. tick recomputes position from the stored start and the initial
 * motion rather than integrating velocity. render, brightness and alpha each derive their value
 * from particleAge over particleMaxAge.
 */
package unnamed;

public class FadingParticle extends Particle {
	private float baseScale;
	private double startX;
	private double startY;
	private double startZ;

	protected FadingParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		this.posX = x;
		this.startX = x;
		this.posY = y;
		this.startY = y;
		this.posZ = z;
		this.startZ = z;
		// Grey level in [0.4, 1.0); green is then cut to 30% and red to 90%.
		float colorScale = this.random.nextFloat() * 0.6F + 0.4F;
		this.baseScale = this.particleScale = this.random.nextFloat() * 0.2F + 0.5F;
		this.particleRed = this.particleGreen = this.particleBlue = 1.0F * colorScale;
		this.particleGreen *= 0.3F;
		this.particleRed *= 0.9F;
		// Lifetime is 40 to 49 ticks, and one of eight texture frames is picked.
		this.particleMaxAge = (int) (Math.random() * 10.0D) + 40;
		this.noClip = true;
		this.setTextureIndex((int) (Math.random() * 8.0D));
	}

	/**+
	 * Renders the particle
	 */
	@Override
	public void render(VertexBuilder BufferBuilder, Entity entity, float partialTicks, float rotationX, float rotationZ,
			float rotationYZ, float rotationXY, float rotationXZ) {
		// remaining goes from 1 to 0, so scale grows from zero to baseScale, reaching 0.75 of it
		// at half life.
		float remaining = 1.0F - ((float) this.particleAge + partialTicks) / (float) this.particleMaxAge;
		this.particleScale = this.baseScale * (1.0F - remaining * remaining);
		super.render(BufferBuilder, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}

	/**+
	 * Gets how bright this entity is.
	 */
	@Override
	public int getBrightnessForRender(float partialTicks) {
		int brightness = super.getBrightnessForRender(partialTicks);
		float ageFraction = (float) this.particleAge / (float) this.particleMaxAge;
		ageFraction = ageFraction * ageFraction;
		ageFraction = ageFraction * ageFraction;
		int lowBits = brightness & 255;
		int highBits = brightness >> 16 & 255;
		// Only the high field is raised, by (age/maxAge)^4 * 240 capped at 240; at half life that
		// adds 15.
		highBits += (int) (ageFraction * 15.0F * 16.0F);
		if (highBits > 240) {
			highBits = 240;
		}

		return lowBits | highBits << 16;
	}

	/**+
	 * Gets how opaque this particle should be, rising to fully opaque
	 * with age.
	 */
	@Override
	public float getAlpha(float partialTicks) {
		float alpha = super.getAlpha(partialTicks);
		float ageFraction = (float) this.particleAge / (float) this.particleMaxAge;
		ageFraction = ageFraction * ageFraction;
		ageFraction = ageFraction * ageFraction;
		// Blends toward 1 by the same fourth power, reaching full opacity at max age.
		return alpha * (1.0F - ageFraction) + ageFraction;
	}

	/**+
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void tick() {
		this.prevX = this.posX;
		this.prevY = this.posY;
		this.prevZ = this.posZ;
		float progress = (float) this.particleAge / (float) this.particleMaxAge;
		float ageFraction = progress;
		// The factor 1 - (2p^2 - p) is 1 at birth, 1.125 at p=0.25 and 0 at the end, so the
		// particle overshoots and then lands on its start; Y also sinks by 1 - p.
		progress = -progress + progress * progress * 2.0F;
		progress = 1.0F - progress;
		this.posX = this.startX + this.motionX * progress;
		this.posY = this.startY + this.motionY * progress + (1.0F - ageFraction);
		this.posZ = this.startZ + this.motionZ * progress;
		// Compares the pre-increment age, so death comes one tick after reaching maxAge.
		if (this.particleAge++ >= this.particleMaxAge) {
			this.setDead();
		}

	}
}
