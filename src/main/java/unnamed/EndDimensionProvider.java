/*
 * Configures a skyless dimension with id 1 that uses a single-biome provider, a chunk view seeded
 * from the world seed, a fixed spawn point and a logical height of 50. The sky colour does not
 * change with time, no sunrise colour is given, and respawning is allowed at any x and z.
 */
package unnamed;

public class EndDimensionProvider extends WorldProvider
{
    @Override
    public void initChunkProvider() {
        // The biome provider and flags are set here, so createDimensionView and the sky queries
        // depend on this having run.
        this.biomeProvider = new SingleBiomeProvider(Biome.END_STONE, 0.0f);
        this.dimensionId = 1;
        this.hasNoSky = true;
    }
    
    @Override
    public ChunkProvider createDimensionView() {
        return new EndDimensionView(this.world, this.world.getSeed());
    }
    
    @Override
    public float getSunBrightness(final long time, final float partialTicks) {
        return 0.0f;
    }
    
    @Override
    public float[] getSunriseColor(final float f, final float f1) {
        return null;
    }
    
    @Override
    public Vec3 getSkyColor(final float f, final float f1) {
        final int color = 10518688;
        // The time-based brightness is computed, but lines below multiply it by zero.
        final float brightness = MathUtil.clamp(MathUtil.cos(f * 3.1415927f * 2.0f) * 2.0f + 0.5f, 0.0f, 1.0f);
        final float sunSize = 0.15f;
        float r = (float)(color >> 16 & 0xFF) / 255.0f;
        float g = (float)(color >> 8 & 0xFF) / 255.0f;
        float b = (float)(color & 0xFF) / 255.0f;
        // With brightness multiplied by 0.0 only the 0.15 factor is left, so each channel is the
        // base colour's byte divided by 255 and then scaled by 0.15, whatever the time.
        r *= brightness * 0.0f + sunSize;
        g *= brightness * 0.0f + sunSize;
        b *= brightness * 0.0f + sunSize;
        return new Vec3(r, g, b);
    }
    
    @Override
    public boolean isNormalDimension() {
        return false;
    }
    
    @Override
    public boolean isSkyEnabled() {
        return false;
    }
    
    @Override
    public boolean isSurfaceWorld() {
        return false;
    }
    
    @Override
    public float getCloudHeight() {
        return 8.0f;
    }
    
    @Override
    public boolean isBlockLit(final int x, final int z) {
        // A column counts as lit when the ground block that getGroundBlock returns for its x and z
        // has a solid material.
        return this.world.getGroundBlock(new BlockPos(x, 0, z)).getMaterial().isSolid();
    }
    
    @Override
    public BlockPos getSpawnLocation() {
        return new BlockPos(100, 50, 0);
    }
    
    @Override
    public int getLogicalHeight() {
        return 50;
    }
    
    @Override
    public boolean canRespawnAt(final int x, final int z) {
        return true;
    }
    
    @Override
    public String getSaveFolder() {
        return "The End";
    }
    
    @Override
    public String getDimensionName() {
        return "_end";
    }
}
