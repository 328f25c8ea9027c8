package unnamed;

/**
 * A crumb of a block: a random quarter of the block's particle sprite, shaded darker than the
 * block, thrown with the given speed and falling. It is drawn with the block atlas (layer 1).
 */
public class TerrainParticle extends Particle {
    private final BlockState state;
    /** Where the crumb's quarter starts inside the sprite, in quarters of its width and height. */
    private final float pieceU;
    private final float pieceV;

    public TerrainParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            BlockState state) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.state = state;
        this.setParticleTexture(GameClient.getInstance().getBlockRendererDispatcher().getBlockModelShapes().getTexture(state));
        this.gravity = 0.04F;
        this.particleRed = this.particleGreen = this.particleBlue = 0.6F;
        this.particleScale /= 2.0F;
        this.pieceU = this.random.nextFloat() * 3.0F;
        this.pieceV = this.random.nextFloat() * 3.0F;
    }

    /** Takes on the block's colour where the crumb is (grass and leaves are tinted by biome) and returns itself. */
    public TerrainParticle getParticle() {
        int color = this.state.getBlock().colorMultiplier(this.world, new BlockPos(this), 0);
        this.particleRed *= (color >> 16 & 255) / 255.0F;
        this.particleGreen *= (color >> 8 & 255) / 255.0F;
        this.particleBlue *= (color & 255) / 255.0F;
        return this;
    }

    @Override
    public int getFXLayer() {
        return 1;
    }

    @Override
    public void render(VertexBuilder builder, Entity viewer, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
        float minU = this.particleTexture.getU(this.pieceU / 4.0F);
        float maxU = this.particleTexture.getU((this.pieceU + 1.0F) / 4.0F);
        float minV = this.particleTexture.getV(this.pieceV / 4.0F);
        float maxV = this.particleTexture.getV((this.pieceV + 1.0F) / 4.0F);
        this.addQuad(builder, partialTicks, 0.1F * this.particleScale, minU, maxU, minV, maxV, rotationX, rotationZ,
                rotationYZ, rotationXY, rotationXZ);
    }
}
