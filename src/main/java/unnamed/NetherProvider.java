/*
 * Configures a dimension with a single biome, no sky, dimension id -1 and a fixed dark red sky
 * colour, builds a dimmed brightness table, and hands out the chunk source and a border whose
 * centre is divided by 8.
 */
package unnamed;

public class NetherProvider extends WorldProvider {

    @Override
    public void initChunkProvider() {
        biomeProvider = new SingleBiomeProvider(Biome.nether, 0.0F);
        skyLight = true;
        hasNoSky = true;
        dimensionId = -1;
    }

    @Override
    public Vec3 getSkyColor(float f, float f1) {
        return new Vec3(0.20000000298023224, 0.029999999329447746, 0.029999999329447746);
    }

    @Override
    protected void calculateLightmap() {
        float minLight = 0.1F;

        // Brightness rises with the level, from minLight up to 1: level 0 gives factor 1 and
        // brightness 0.1, and level 15 gives factor 0 and brightness 1.0.
        for (int level = 0; level <= 15; ++level) {
            float factor = 1.0F - level / 15.0F;
            lightmap[level] = (1.0F - factor) / (factor * 3.0F + 1.0F) * (1.0F - minLight) + minLight;
        }
    }

    @Override
    public ChunkProvider createDimensionView() {
        return new HellRandomLevelSource(world, world.getInfo().getSeed(), world.getSeedData());
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public boolean isBlockLit(int i, int j) {
        return false;
    }

    @Override
    public float getSunBrightness(long l, float f) {
        return 0.5F;
    }

    @Override
    public boolean isSkyEnabled() {
        return false;
    }

    /**
     * Every column counts as a respawn spot, whatever its coordinates.
     */
    @Override
    public boolean canRespawnAt(int i, int k) {
        return true;
    }

    @Override
    public String getSaveFolder() {
        return "Nether";
    }
    
    @Override
    public String getDimensionName() {
        return "_nether";
    }

    @Override
    public WorldBorder createChunkGenerator() {
        return new NetherWorldBorder(this);
    }

}
