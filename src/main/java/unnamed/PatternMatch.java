package unnamed;

import com.google.common.cache.LoadingCache;

/**
 * Where a StructurePattern matched: the origin and the palm and thumb directions it was found
 * with, and the world cache its blocks were read through.
 */
public class PatternMatch {
    private final BlockPos origin;
    private final Direction palm;
    private final Direction thumb;
    private final LoadingCache cache;

    public PatternMatch(BlockPos origin, Direction palm, Direction thumb, LoadingCache cache) {
        this.origin = origin;
        this.palm = palm;
        this.thumb = thumb;
        this.cache = cache;
    }

    public Direction getPalm() {
        return this.palm;
    }

    public Direction getThumb() {
        return this.thumb;
    }

    /** The block at column x, row y and slice z of the matched pattern. */
    public LazyBlockValue getBlockInfo(int x, int y, int z) {
        return (LazyBlockValue) this.cache.getUnchecked(StructurePattern.relative(this.origin, this.palm, this.thumb, x, y, z));
    }
}
