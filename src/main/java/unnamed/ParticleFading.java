/*
 * A colored particle that grows to full size early in its life, steps its texture frame down from
 * 7 toward 0, and slows under drag until a randomized lifetime ends.
 */
package unnamed;

public class ParticleFading extends Particle {

	float scale;
	
	protected ParticleFading(World world, double x, double y, double z, float r, float g, float b) {
		this(world, x, y, z, 1.0F, r, g, b);
	}

	protected ParticleFading(World world, double x, double y, double z, float scaleFactor, float r, float g, float b) {
		super(world, x, y, z, 0.0, 0.0, 0.0);
		// Scales whatever motion the base constructor set to about a tenth.
		motionX *= 0.10000000149011612D;
		motionY *= 0.10000000149011612D;
		motionZ *= 0.10000000149011612D;
		
		// A red of zero is treated as full red.
		if(r == 0f) r = 1f;

		// The brightness lies in [0.6, 1.0), and each channel is further scaled by a factor in
		// [0.8, 1.0).
		float brightness = (float)Math.random() * 0.4F + 0.6F;
		particleRed   = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * r * brightness;
		particleGreen = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * g * brightness;
		particleBlue  = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * b * brightness;

		particleScale *= 0.75F;
		particleScale *= scaleFactor;
		this.scale = this.particleScale;
		// The lifetime is 8 divided by a value in [0.2, 1.0), so 8 to 40 ticks; e.g. a random
		// value of 0.3 gives 8 / 0.44 = 18.
		particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
		particleMaxAge = (int)(particleMaxAge * scaleFactor);
		noClip = false;
	}

	@Override
	public void renderParticle(VertexBuilder vertexbuffer, Entity entity, float partialTicks, float rotX, float rotY, float rotZ, float rotXY, float rotXZ) {
		// The factor reaches 1 after 1/32 of the lifetime; e.g. at age 0 with partialTicks 0.5 and
		// max age 32 it is 0.5, which gives half scale.
		float ageFactor = MathHelper.clamp(((this.particleAge + partialTicks) / this.particleMaxAge * 32.0F), 0.0F, 1.0F);
		particleScale = scale * ageFactor;
		super.renderParticle(vertexbuffer, entity, partialTicks, rotX, rotY, rotZ, rotXY, rotXZ);
	}

	@Override
	public void tick() {
		this.prevX = this.posX;
		this.prevY = this.posY;
		this.prevZ = this.posZ;

		if(this.particleAge++ >= this.particleMaxAge)
			this.setDead();

		// For example, age 9 of 18 gives frame 7 - 4 = 3.
		setParticleTextureIndex(7 - this.particleAge * 8 / this.particleMaxAge);

		this.move(this.motionX, this.motionY, this.motionZ);

		// An unchanged height after the move boosts the horizontal speed by 10%.
		if (this.posY == this.prevY) {
			this.motionX *= 1.1D;
			this.motionZ *= 1.1D;
		}

		this.motionX *= 0.9599999785423279D;
		this.motionY *= 0.9599999785423279D;
		this.motionZ *= 0.9599999785423279D;

		if(this.onGround) {
			this.motionX *= 0.699999988079071D;
			this.motionZ *= 0.699999988079071D;
		}
	}

	
}
