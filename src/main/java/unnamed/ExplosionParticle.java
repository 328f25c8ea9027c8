/*
 * Draws a short-lived explosion sprite that steps through a 4x4 frame atlas over a random 6 to 9
 * tick life. It draws a camera-facing quad and issues its own draw call. The constructor picks the
 * lifetime, a gray tint and a size taken from the first speed argument. onUpdate ages the particle
 * and kills it at maxAge, and renderParticle maps the elapsed fraction to a frame.
 */
package unnamed;

public class ExplosionParticle extends Particle {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/explosion.png");
    private int age;
    private int maxAge;

    private TextureManager textureManager;
    private float scale;

    protected ExplosionParticle(TextureManager textureManager, World world, double x, double y, double z, double shrinkPer5, double unused2, double unused3) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        // nextInt(4) yields 0 to 3, so the lifetime is 6 to 9 ticks.
        this.maxAge = 6 + this.random.nextInt(4);
        float f = this.random.nextFloat() * 0.6F + 0.4F;
        this.particleRed = f;
        this.particleGreen = f;
        this.particleBlue = f;
        // 0 gives scale 1 and 1 gives 0.5; the quad's half-extent is 2 * scale.
        this.scale = 1.0F - (float) shrinkPer5 * 0.5F;
    }

    @Override
    public void renderParticle(VertexBuilder builder, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // Maps elapsed time onto frames 0 to 15. For example, maxAge 8, age 4 and partialTicks 0.5
        // give 4.5*15/8 = 8.4, so frame 8: column 0, row 2.
        int i = (int) (((float) this.age + partialTicks) * 15.0F / (float) this.maxAge);
        // Any index past the last cell draws nothing.
        if (i <= 15) {
            textureManager.bindTexture(TEXTURE);
            float minU = (float) (i % 4) / 4.0F;
            // Just under a quarter, so the UV range stays inside the frame's cell.
            float maxU = minU + 0.24975F;
            float minV = (float) (i / 4) / 4.0F;
            float maxV = minV + 0.24975F;
            float size = 2.0F * this.scale;
            // Interpolates between the previous and current tick, relative to the interpolated
            // view position.
            float dX = (float) (this.prevX + (this.posX - this.prevX) * (double) partialTicks - interpPosX);
            float dY = (float) (this.prevY + (this.posY - this.prevY) * (double) partialTicks - interpPosY);
            float dZ = (float) (this.prevZ + (this.posZ - this.prevZ) * (double) partialTicks - interpPosZ);
            GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableLighting();
            LightingHelper.setupLighting();
            builder.beginQuads();
            // All three channels hold the same gray, so their order has no visible effect.
            builder.setColorRGBA(particleBlue, particleGreen, particleRed, 1.0f);
            builder.setNormal(0.0F, 1.0F, 0.0F);
            builder.setOverlay(240);
            builder.addVertexWithUV(dX - rotationX * size - rotationXY * size, dY - rotationZ * size, dZ - rotationYZ * size - rotationXZ * size, maxU, maxV);
            builder.addVertexWithUV(dX - rotationX * size + rotationXY * size, dY + rotationZ * size, dZ - rotationYZ * size + rotationXZ * size, maxU, minV);
            builder.addVertexWithUV(dX + rotationX * size + rotationXY * size, dY + rotationZ * size, dZ + rotationYZ * size + rotationXZ * size, minU, minV);
            builder.addVertexWithUV(dX + rotationX * size - rotationXY * size, dY - rotationZ * size, dZ + rotationYZ * size - rotationXZ * size, minU, maxV);
            Tessellator.getInstance().draw();
            GlStateManager.polygonOffset(0.0F, 0.0F);
            GlStateManager.enableLighting();
        }
    }

    @Override
    public int getFXLayer() {
        return 3;
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        return 61680;
    }

    @Override
    public void onUpdate() {
        // Saves the position for the next frame's interpolation.
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        ++this.age;
        // age rises by one from 0, so the equality is reached exactly at maxAge.
        if (this.age == this.maxAge) {
            this.setDead();
        }
    }
}
