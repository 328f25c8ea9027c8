package unnamed;

/**
 * The values a StyleCopy is made from. The fields are plain and can be changed until the copy is
 * made; the copy keeps the values they had then. Nothing sets defaults, so a field left alone is
 * 0 or false.
 */
public class StyleSource {
    public float minX;
    public float minY;
    public float minZ;
    public float maxX;
    public float maxY;
    public float maxZ;
    public float red;
    public float green;
    public float blue;
    public float alpha;
    public float spacing;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float scale;
    public float depth;
    public int weight;
    public boolean bold;
    public boolean italic;
    public int flags;
    public boolean underlined;
    public boolean strikethrough;
    public boolean obfuscated;
    public boolean shadow;
    public boolean visible;
    public boolean enabled;
    public boolean solid;
    public int layer;
    public boolean glow;
    public int priority;
    public boolean hidden;
    public int order;
    public int group;
    public int level;
    public int rank;
    public int slot;
    public int stage;
    public int channel;
    public int tier;
    public int phase;
    public int step;
    public int mode;
    public int zone;
    public int region;
    public int sector;
    public int cell;
    public int index;
    public int count;
    public int total;
    public int bucket;
    public int bucketSize;
    public int limit;
    public int offset;
    public int xs;
    public int ys;
    public int zs;
    public int hurtFrames;
    public int noiseSeed;
    public int absorption;
    public int steerLimit;
    public int lifeSpan;
    public int passengerCount;
    public int biomeA;
    public int biomeB;
    public int world;
    public int spawnX;
    public int spawnY;
    public int spawnZ;
    public int seed;
    public int ticks;
    public int BiomeProperties;
    public int chunkX;
    public int Registry;
    public int eyeHeight;
    public int volume;
    public int eating;
    public int pitchStep;
    public int rotation;
}
