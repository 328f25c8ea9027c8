package unnamed;

import java.util.Random;

/**
 * A particle: a small entity of the client that lives for a number of ticks, moves with its
 * motion, gravity and drag, and is drawn as a square facing the camera, either from a cell of the
 * 16 by 16 particle sheet or from a sprite of the block atlas.
 *
 * Subclasses override any spelling of a method (onUpdate, pushMatrix or tick; renderParticle or
 * render; getFXLayer, getLayerCount or getRenderType; getBrightnessForRender or getLightColor);
 * the spelling the particle manager calls reaches the others, so any override takes effect.
 */
public class Particle extends Entity {
    /** The viewer's interpolated position, set by the manager before it draws; quads are drawn relative to it. */
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;

    /** The same generator as the entity's own random. */
    protected final Random rand = this.random;
    public float particleRed;
    public float particleGreen;
    public float particleBlue;
    public float particleAlpha;
    public int particleAge;
    public int particleMaxAge;
    public float particleScale;
    /** Subtracted from motionY before each move. */
    public float gravity;
    /** The atlas sprite drawn instead of a cell of the particle sheet, when set. */
    protected TextureSprite particleTexture;
    protected int particleTextureIndexX;
    protected int particleTextureIndexY;

    public Particle(World world, double x, double y, double z) {
        super(world);
        this.setSize(0.2F, 0.2F);
        this.setPosition(x, y, z);
        this.prevX = this.lastTickPosX = x;
        this.prevY = this.lastTickPosY = y;
        this.prevZ = this.lastTickPosZ = z;
        this.particleRed = this.particleGreen = this.particleBlue = 1.0F;
        this.particleAlpha = 1.0F;
        this.particleScale = 1.0F + this.random.nextFloat();
        this.particleMaxAge = 10 + this.random.nextInt(30);
    }

    /** Starts with the given speed plus a small random push of up to 0.05 along each axis. */
    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        this.motionX = xSpeed + (this.random.nextDouble() * 2.0D - 1.0D) * 0.05D;
        this.motionY = ySpeed + (this.random.nextDouble() * 2.0D - 1.0D) * 0.05D;
        this.motionZ = zSpeed + (this.random.nextDouble() * 2.0D - 1.0D) * 0.05D;
    }

    /** Particles never press plates or trip blocks they move over. */
    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public void onUpdate() {
        this.pushMatrix();
    }

    /** Another spelling of the tick, between onUpdate and tick. */
    public void pushMatrix() {
        this.tick();
    }

    /** One tick: ages, falls by gravity, moves, slows by 2% and, on the ground, by 30% sideways. */
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setDead();
        }
        this.motionY -= this.gravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
    }

    /** Moves by the offset, as move does. */
    public void offset(double x, double y, double z) {
        this.move(x, y, z);
    }

    /** Puts the position back at the bottom centre of the bounding box. */
    public void resetPositionFromBox() {
        this.posX = (this.boundingBox.minX + this.boundingBox.maxX) / 2.0D;
        this.posY = this.boundingBox.minY;
        this.posZ = (this.boundingBox.minZ + this.boundingBox.maxZ) / 2.0D;
    }

    /**
     * Adds the particle's quad to the builder. The camera's right vector is (rotationX, 0,
     * rotationYZ) and its up vector (rotationXY, rotationZ, rotationXZ).
     */
    public void renderParticle(VertexBuilder builder, Entity viewer, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
        this.render(builder, viewer, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    public void render(VertexBuilder builder, Entity viewer, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
        float minU;
        float maxU;
        float minV;
        float maxV;
        if (this.particleTexture != null) {
            minU = this.particleTexture.getMinU();
            maxU = this.particleTexture.getMaxU();
            minV = this.particleTexture.getMinV();
            maxV = this.particleTexture.getMaxV();
        } else {
            // A cell of the 16 by 16 sheet, pulled in a little so neighbours do not bleed in.
            minU = this.particleTextureIndexX / 16.0F;
            maxU = minU + 0.0624F;
            minV = this.particleTextureIndexY / 16.0F;
            maxV = minV + 0.0624F;
        }
        this.addQuad(builder, partialTicks, 0.1F * this.particleScale, minU, maxU, minV, maxV, rotationX, rotationZ,
                rotationYZ, rotationXY, rotationXZ);
    }

    /** Adds a camera-facing square of the given half-size at the interpolated position. */
    protected void addQuad(VertexBuilder builder, float partialTicks, float size, float minU, float maxU, float minV,
            float maxV, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float x = (float) (this.prevX + (this.posX - this.prevX) * partialTicks - interpPosX);
        float y = (float) (this.prevY + (this.posY - this.prevY) * partialTicks - interpPosY);
        float z = (float) (this.prevZ + (this.posZ - this.prevZ) * partialTicks - interpPosZ);
        builder.setColorRGBA(MathHelper.clamp(this.particleRed, 0.0F, 1.0F), MathHelper.clamp(this.particleGreen, 0.0F, 1.0F),
                MathHelper.clamp(this.particleBlue, 0.0F, 1.0F), MathHelper.clamp(this.getAlpha(partialTicks), 0.0F, 1.0F));
        builder.setOverlay(this.getBrightnessForRender(partialTicks));
        builder.addVertexWithUV(x - rotationX * size - rotationXY * size, y - rotationZ * size, z - rotationYZ * size - rotationXZ * size, maxU, maxV);
        builder.addVertexWithUV(x - rotationX * size + rotationXY * size, y + rotationZ * size, z - rotationYZ * size + rotationXZ * size, maxU, minV);
        builder.addVertexWithUV(x + rotationX * size + rotationXY * size, y + rotationZ * size, z + rotationYZ * size + rotationXZ * size, minU, minV);
        builder.addVertexWithUV(x + rotationX * size - rotationXY * size, y - rotationZ * size, z + rotationYZ * size - rotationXZ * size, minU, maxV);
    }

    /**
     * The layer the manager draws the particle in: 0 the particle sheet, 1 the block atlas, 2 the
     * item textures, 3 particles that bind and draw for themselves.
     */
    public int getFXLayer() {
        return this.getLayerCount();
    }

    public int getLayerCount() {
        return this.getRenderType();
    }

    public int getRenderType() {
        return 0;
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        return this.getLightColor(partialTicks);
    }

    /** The packed sky and block light the particle is drawn with: the light where it is. */
    public int getLightColor(float partialTicks) {
        return super.getBrightnessForRender(partialTicks);
    }

    public float getAlpha(float partialTicks) {
        return this.particleAlpha;
    }

    public void setColor(float red, float green, float blue) {
        this.particleRed = red;
        this.particleGreen = green;
        this.particleBlue = blue;
    }

    public void setScale(float scale) {
        this.particleScale = scale;
    }

    /** Sets the motion from speeds given as floats. */
    public void setVelocityHint(float x, float y, float z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void setMaxAge(int maxAge) {
        this.particleMaxAge = maxAge;
    }

    public void setLifetime(int lifetime) {
        this.particleMaxAge = lifetime;
    }

    /** Picks the cell of the particle sheet: index 0 to 255, row by row. */
    public void setTextureIndex(int index) {
        this.particleTextureIndexX = index % 16;
        this.particleTextureIndexY = index / 16;
    }

    public void setParticleTextureIndex(int index) {
        this.setTextureIndex(index);
    }

    public void setParticleTexture(TextureSprite texture) {
        this.particleTexture = texture;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", Pos (" + this.posX + "," + this.posY + "," + this.posZ + "), RGBA ("
                + this.particleRed + "," + this.particleGreen + "," + this.particleBlue + "," + this.particleAlpha
                + "), Age " + this.particleAge;
    }
}
