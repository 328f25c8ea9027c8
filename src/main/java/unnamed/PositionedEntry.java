package unnamed;

/**
 * A block update scheduled for a time: equal when position and block are, ordered by time, then
 * priority, then the order of creation.
 */
public class PositionedEntry implements Comparable<PositionedEntry> {
    private static long nextId;
    /** The position of the update (the name its callers use). */
    public final BlockPos biome;
    public final Block block;
    public long scheduledTime;
    public int priority;
    private final long id;

    public PositionedEntry(BlockPos pos, Block block, long scheduledTime, int priority) {
        this.biome = pos;
        this.block = block;
        this.scheduledTime = scheduledTime;
        this.priority = priority;
        this.id = nextId++;
    }

    public BlockPos getPos() {
        return this.biome;
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PositionedEntry)) {
            return false;
        }
        PositionedEntry other = (PositionedEntry) o;
        return this.biome.equals(other.biome) && this.block == other.block;
    }

    @Override
    public int hashCode() {
        return this.biome.hashCode();
    }

    @Override
    public int compareTo(PositionedEntry other) {
        if (this.scheduledTime != other.scheduledTime) {
            return this.scheduledTime < other.scheduledTime ? -1 : 1;
        }
        if (this.priority != other.priority) {
            return this.priority - other.priority;
        }
        return Long.compare(this.id, other.id);
    }

    @Override
    public String toString() {
        return this.block + ": " + this.biome + ", " + this.scheduledTime + ", " + this.priority + ", " + this.id;
    }
}
