package unnamed;

/**
 * The world options the terrain generator reads: which carvers, structures and features run, the
 * sea level, the chances of lakes and features, and the scales of the terrain noise. An option the
 * world leaves out keeps its default: everything on, the sea at 63, and noise scales that put the
 * ground of a biome of depth 0 a little above the sea (the density falls to zero at row baseSize
 * of the 8-block rows) and let the rougher biomes rise and fall around it.
 */
public class BiomeSettings {
    public boolean isChested;
    public boolean useCaves = true;
    public boolean useRavines = true;
    /** The temples (TempleStructure), which the level source keeps under this name. */
    public boolean useStrongholdGenerator = true;
    public boolean useVillages = true;
    public boolean useStrongholds = true;
    /** The ocean monuments, which the level source keeps as its dungeon generator. */
    public boolean useDungeons = true;
    public boolean useMineshafts = true;
    public boolean useWaterFeature = true;
    public boolean useLavaFeature = true;
    /** The dungeons (DungeonFeature), featureCount tries a chunk. */
    public boolean useFeatures = true;
    public int seaLevel = 63;
    public int waterFeatureChance = 4;
    public int lavaFeatureChance = 80;
    public int featureCount = 8;
    public float rainfallScaleX = 200.0F;
    public float rainfallScaleZ = 200.0F;
    public float rainfallScaleExponent = 0.5F;
    /** The same scale the nether's terrain noise uses across. */
    public float coordinateScale = 684.412F;
    public float heightScale = 684.412F;
    public float lowResScaleX = 80.0F;
    public float lowResScaleY = 160.0F;
    public float lowResScaleZ = 80.0F;
    public float depthOffset;
    public float depthWeight = 1.0F;
    public float scaleOffset;
    public float scaleWeight = 1.0F;
    public float baseSize = 8.5F;
    public float heightStretch = 12.0F;
    /** The density noises are divided by these, as the nether's are by 512. */
    public float temperatureScale = 512.0F;
    public float humidityScale = 512.0F;
}
