package unnamed;

/**
 * The world options the terrain generator reads: which carvers, structures and features run, the
 * sea level, the chances of lakes and features, and the scales of the terrain noise. The tree
 * states no defaults, so an option the world leaves out is false or 0.
 */
public class BiomeSettings {
    public boolean isChested;
    public boolean useCaves;
    public boolean useRavines;
    public boolean useStrongholdGenerator;
    public boolean useVillages;
    public boolean useStrongholds;
    public boolean useDungeons;
    public boolean useMineshafts;
    public boolean useWaterFeature;
    public boolean useLavaFeature;
    public boolean useFeatures;
    public int seaLevel;
    public int waterFeatureChance;
    public int lavaFeatureChance;
    public int featureCount;
    public float rainfallScaleX;
    public float rainfallScaleZ;
    public float rainfallScaleExponent;
    public float coordinateScale;
    public float heightScale;
    public float lowResScaleX;
    public float lowResScaleY;
    public float lowResScaleZ;
    public float depthOffset;
    public float depthWeight;
    public float scaleOffset;
    public float scaleWeight;
    public float baseSize;
    public float heightStretch;
    public float temperatureScale;
    public float humidityScale;
}
