/*
 * Holds an unchangeable snapshot of a StyleSource: every field is final and is copied one for one
 * from the same-named field of the source when the object is built. Code outside the class reaches
 * it through the package-level two-argument constructor, which hands off to the private one that
 * does all the copying. Later changes to the source are not seen by an existing copy, and a null
 * source fails with a NullPointerException on the first field read.
 */
package unnamed;

public class StyleCopy {
    /**
     * Float fields come first, then boolean and int fields mixed; the order has no effect on
     * behavior, but the constructor assigns them in the same order, which makes a missing line
     * easy to spot.
     */
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;
    public final float spacing;
    public final float offsetX;
    public final float offsetY;
    public final float offsetZ;
    public final float scale;
    public final float depth;
    public final int weight;
    public final boolean bold;
    public final boolean italic;
    public final int flags;
    public final boolean underlined;
    public final boolean strikethrough;
    public final boolean obfuscated;
    public final boolean shadow;
    public final boolean visible;
    public final boolean enabled;
    public final boolean solid;
    public final int layer;
    public final boolean glow;
    public final int priority;
    public final boolean hidden;
    public final int order;
    public final int group;
    public final int level;
    public final int rank;
    public final int slot;
    public final int stage;
    public final int channel;
    public final int tier;
    public final int phase;
    public final int step;
    public final int mode;
    public final int zone;
    public final int region;
    public final int sector;
    public final int cell;
    public final int index;
    public final int count;
    public final int total;
    public final int bucket;
    public final int bucketSize;
    public final int limit;
    public final int offset;
    public final int xs;
    public final int ys;
    public final int zs;
    public final int hurtFrames;
    public final int noiseSeed;
    public final int absorption;
    public final int steerLimit;
    public final int lifeSpan;
    public final int passengerCount;
    public final int biomeA;
    public final int biomeB;
    public final int world;
    public final int spawnX;
    public final int spawnY;
    public final int spawnZ;
    public final int seed;
    public final int ticks;
    /**
     * BiomeProperties and Registry are plain int values copied like the rest, not references to
     * any type of those names.
     */
    public final int BiomeProperties;
    public final int chunkX;
    public final int Registry;
    public final int eyeHeight;
    public final int volume;
    public final int eating;
    public final int pitchStep;
    public final int rotation;

    /**
     * Because every field is final, the compiler rejects this constructor if any field is left
     * unassigned, so a field added above needs a matching line here, and StyleSource must offer a
     * field of an assignable type.
     */
    private StyleCopy(StyleSource source) {
        // Each assignment reads the source separately, so the copy reflects the source at this
        // moment; if another thread changes the source meanwhile, the copy may mix old and new
        // values.
        this.minX = source.minX;
        this.minY = source.minY;
        this.minZ = source.minZ;
        this.maxX = source.maxX;
        this.maxY = source.maxY;
        this.maxZ = source.maxZ;
        this.red = source.red;
        this.green = source.green;
        this.blue = source.blue;
        this.alpha = source.alpha;
        this.spacing = source.spacing;
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
        this.offsetZ = source.offsetZ;
        this.scale = source.scale;
        this.depth = source.depth;
        this.weight = source.weight;
        this.bold = source.bold;
        this.italic = source.italic;
        this.flags = source.flags;
        this.underlined = source.underlined;
        this.strikethrough = source.strikethrough;
        this.obfuscated = source.obfuscated;
        this.shadow = source.shadow;
        this.visible = source.visible;
        this.enabled = source.enabled;
        this.solid = source.solid;
        this.layer = source.layer;
        this.glow = source.glow;
        this.priority = source.priority;
        this.hidden = source.hidden;
        this.order = source.order;
        this.group = source.group;
        this.level = source.level;
        this.rank = source.rank;
        this.slot = source.slot;
        this.stage = source.stage;
        this.channel = source.channel;
        this.tier = source.tier;
        this.phase = source.phase;
        this.step = source.step;
        this.mode = source.mode;
        this.zone = source.zone;
        this.region = source.region;
        this.sector = source.sector;
        this.cell = source.cell;
        this.index = source.index;
        this.count = source.count;
        this.total = source.total;
        this.bucket = source.bucket;
        this.bucketSize = source.bucketSize;
        this.limit = source.limit;
        this.offset = source.offset;
        this.xs = source.xs;
        this.ys = source.ys;
        this.zs = source.zs;
        this.hurtFrames = source.hurtFrames;
        this.noiseSeed = source.noiseSeed;
        this.absorption = source.absorption;
        this.steerLimit = source.steerLimit;
        this.lifeSpan = source.lifeSpan;
        this.passengerCount = source.passengerCount;
        this.biomeA = source.biomeA;
        this.biomeB = source.biomeB;
        this.world = source.world;
        this.spawnX = source.spawnX;
        this.spawnY = source.spawnY;
        this.spawnZ = source.spawnZ;
        this.seed = source.seed;
        this.ticks = source.ticks;
        this.BiomeProperties = source.BiomeProperties;
        this.chunkX = source.chunkX;
        this.Registry = source.Registry;
        this.eyeHeight = source.eyeHeight;
        this.volume = source.volume;
        this.eating = source.eating;
        this.pitchStep = source.pitchStep;
        this.rotation = source.rotation;
    }

    // Package-level entry point; the second argument is ignored.
    StyleCopy(StyleSource source, Object ignored) {
        // Delegating keeps all copying in the private constructor; the second argument is never
        // read, so any value, null included, gives the same result.
        this(source);
    }
}
