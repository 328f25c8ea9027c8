package unnamed;

/**
 * What makes a dimension what it is: its id, its biome source, its sky, light table and time of
 * day, and the folder it saves to. The overworld is the plain case; other dimensions override.
 */
public abstract class WorldProvider {
    /** The moon's brightness share for each of the eight phases, full moon first. */
    public static final float[] MOON_PHASE_FACTORS = new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
    protected World world;
    protected BiomeProvider biomeProvider;
    /** Set by dimensions where water cannot be placed and beds do not work. */
    protected boolean skyLight;
    public boolean hasNoSky;
    /** The brightness of each light level, 0 to 15. */
    public final float[] lightmap = new float[16];
    protected int dimensionId;

    public final void registerWorld(World world) {
        this.world = world;
        this.initChunkProvider();
        this.calculateLightmap();
    }

    /**
     * Sets up the biome source; the overworld's comes from the world's seed and type.
     */
    public void initChunkProvider() {
        this.biomeProvider = new BiomeProvider(this.world);
    }

    /**
     * Light level 0 gives 0 and 15 gives 1, curved so that dim levels stay dark.
     */
    protected void calculateLightmap() {
        for (int level = 0; level <= 15; ++level) {
            float factor = 1.0F - (float) level / 15.0F;
            this.lightmap[level] = (1.0F - factor) / (factor * 3.0F + 1.0F);
        }
    }

    /**
     * The generator of this dimension's chunks: a glass floor of every block state for the debug
     * world type, else the terrain of the world's type. The nether and the end give their own.
     */
    public ChunkProvider createDimensionView() {
        if (this.world.getWorldType() == WorldType.DEBUG) {
            return new DebugLevelSource(this.world);
        }
        return new RandomLevelSource(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(),
                this.world.getWorldInfo().getGeneratorOptions());
    }

    /**
     * The border this dimension keeps; other dimensions may scale it.
     */
    public WorldBorder createChunkGenerator() {
        return new WorldBorder();
    }

    public WorldType getTerrainType() {
        return this.world.getWorldType();
    }

    public BiomeProvider getBiomeProvider() {
        return this.biomeProvider;
    }

    /**
     * The share of the day passed at time: 0 at noon, 0.25 at sunset, 0.5 at midnight, 0.75 at
     * sunrise. A day is 24000 ticks and starts at sunrise.
     */
    public float calculateCelestialAngle(long time, float partialTicks) {
        float angle = ((float) (time % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return angle < 0.0F ? angle + 1.0F : angle;
    }

    /**
     * How much daylight there is at the angle: 1 from well before noon to well after, 0 at night.
     */
    private static float daylight(float celestialAngle) {
        float brightness = (float) Math.cos((double) celestialAngle * Math.PI * 2.0D) * 2.0F + 0.5F;
        return Math.max(0.0F, Math.min(1.0F, brightness));
    }

    /**
     * A light blue scaled by the daylight.
     */
    public Vec3 getSkyColor(float celestialAngle, float partialTicks) {
        float brightness = daylight(celestialAngle);
        return new Vec3(0.5F * brightness, 0.7F * brightness, 1.0F * brightness);
    }

    /**
     * An orange glow while the sun is near the horizon (the daylight between 0 and 1), with the
     * daylight as its alpha; null at full day and full night.
     */
    public float[] getSunriseColor(float celestialAngle, float partialTicks) {
        float brightness = daylight(celestialAngle);
        if (brightness <= 0.0F || brightness >= 1.0F) {
            return null;
        }
        return new float[] {1.0F, 0.5F + 0.3F * brightness, 0.2F, brightness};
    }

    public float getSunBrightness(long time, float partialTicks) {
        return daylight(this.calculateCelestialAngle(time, partialTicks));
    }

    public boolean isSurfaceWorld() {
        return true;
    }

    public boolean isNormalDimension() {
        return true;
    }

    public boolean isSkyEnabled() {
        return true;
    }

    /** Whether a dead player comes back in this world: only in a surface world. */
    public boolean canRespawnHere() {
        return this.isSurfaceWorld();
    }

    /**
     * Whether a player may spawn on the column x, z: its top block must be grass.
     */
    public boolean isBlockLit(int x, int z) {
        return this.world.getGroundBlock(new BlockPos(x, 0, z)) == Blocks.GRASS;
    }

    public boolean canRespawnAt(int x, int z) {
        return this.isBlockLit(x, z);
    }

    public boolean doesWaterVaporize() {
        return this.skyLight;
    }

    public float getCloudHeight() {
        return 128.0F;
    }

    public BlockPos getSpawnLocation() {
        return this.world.getSpawnPoint();
    }

    /**
     * The highest y that mobs and portals use: 128 without sky, else 256.
     */
    public int getLogicalHeight() {
        return this.hasNoSky ? 128 : 256;
    }

    public boolean hasNoSky() {
        return this.hasNoSky;
    }

    /**
     * The height of the ground structures are levelled to: one above the sea at 63.
     */
    public int getSeaLevel() {
        return 64;
    }

    public int getDimensionId() {
        return this.dimensionId;
    }

    /**
     * A name to tell the dimension by, shown in the world's crash details.
     */
    public abstract String getSaveFolder();

    /**
     * The suffix of this dimension's data files: empty for the overworld.
     */
    public abstract String getDimensionName();

    public int getDimension() {
        return this.getDimensionId();
    }
}
