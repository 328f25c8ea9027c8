package unnamed;

/**
 * One stage of the biome map generation. A layer turns the int grid of its parent into its own:
 * getInts(x, z, width, depth) returns width * depth values for the area whose corner is (x, z).
 * The randomness of a cell depends only on the layer's seed, the world seed and the cell's
 * position, so every window that covers a cell gives it the same value.
 */
public abstract class Layer {
    protected Layer parent;
    /** The seed this layer was built with; it keeps layers of the same world apart. */
    protected long baseSeed;
    private long worldSeed;
    private long chunkSeed;

    public Layer(long seed) {
        this.baseSeed = mix(seed, seed);
    }

    public abstract int[] getInts(int x, int z, int width, int depth);

    /** Sets the world seed for this layer and all layers below it. */
    public void initSeed(long seed) {
        if (this.parent != null) {
            this.parent.initSeed(seed);
        }
        this.worldSeed = mix(seed, this.baseSeed);
    }

    /** Seeds the random draws of the cell at (x, z). */
    public void initChunkSeed(long x, long z) {
        this.chunkSeed = mix(mix(this.worldSeed, x), z);
    }

    public void initSeed(long x, long z) {
        this.initChunkSeed(x, z);
    }

    public void visit(long x, long z) {
        this.initChunkSeed(x, z);
    }

    /** A random int from 0 to bound - 1, drawn from the current cell's seed. */
    protected int nextInt(int bound) {
        this.chunkSeed = this.chunkSeed * 6364136223846793005L + this.worldSeed;
        int value = (int) ((this.chunkSeed >>> 33) % (long) bound);
        return value;
    }

    protected int checkFlag(int bound) {
        return this.nextInt(bound);
    }

    /** Whether two biome ids count as the same biome. */
    protected static boolean isDirect(int first, int second) {
        return first == second;
    }

    private static long mix(long seed, long value) {
        long h = seed ^ (value + 0x9E3779B97F4A7C15L + (seed << 6) + (seed >>> 2));
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return h ^ (h >>> 31);
    }
}
