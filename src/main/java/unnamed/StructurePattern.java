/*
 * Matches a 3-D grid of block predicates, indexed [depth][height][width], against the world. match
 * builds a cache that loads block data from the world per position, then tries origins in a cube
 * at pos and every perpendicular pair of directions. It returns the first PatternMatch for which
 * matchAt finds every predicate satisfied, or null if none matches. relative turns grid indices
 * into world positions for one orientation.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

public class StructurePattern {

    private final Predicate[][][] blocks;
    private final int depth;
    private final int height;
    private final int width;

    /**
     * Sizes are read from the first row only, e.g. new Predicate[2][3][4] gives depth 2, height 3
     * and width 4; an empty outer or middle array gives zero for the sizes below it.
     */
    public StructurePattern(Predicate[][][] thePattern) {
        this.blocks = thePattern;
        this.depth = thePattern.length;

        if (this.depth > 0) {
            this.height = thePattern[0].length;

            if (this.height > 0) {
                this.width = thePattern[0][0].length;
            } else {
                this.width = 0;
            }
        } else {
            this.height = 0;
            this.width = 0;
        }
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Returns null at the first failing cell; only a full pass yields a match that shares the same
     * cache.
     */
    private PatternMatch matchAt(BlockPos pos, Direction palmDirection, Direction thumbDirection, LoadingCache cache) {
        for (int i = 0; i < this.width; ++i) {
            for (int j = 0; j < this.height; ++j) {
                for (int k = 0; k < this.depth; ++k) {
                    if (!this.blocks[k][j][i].apply(cache.getUnchecked(relative(pos, palmDirection, thumbDirection, i, j, k)))) {
                        return null;
                    }
                }
            }
        }

        return new PatternMatch(pos, palmDirection, thumbDirection, cache);
    }

    public PatternMatch match(World world, BlockPos pos) {
        // One cache serves every origin and orientation tried below, so each world position is
        // loaded at most once per call.
        LoadingCache loadingcache = CacheBuilder.newBuilder().build(new WorldCacheLoader(world));
        // Example: width 3, height 5 and depth 1 give i = 5, so origins run from pos to pos +
        // (4,4,4), which is 125 positions.
        int i = Math.max(Math.max(this.width, this.height), this.depth);

        for (BlockPos blockpos : BlockPos.betweenClosed(pos, pos.offset(i - 1, i - 1, i - 1))) {
            for (Direction enumfacing : Direction.values()) {
                for (Direction enumfacing1 : Direction.values()) {
                    // Thumb must be perpendicular to palm, leaving 24 orientations per origin, the
                    // same combinations relative accepts.
                    if (enumfacing1 != enumfacing && enumfacing1 != enumfacing.getOpposite()) {
                        PatternMatch pattern = this.matchAt(blockpos, enumfacing, enumfacing1, loadingcache);

                        if (pattern != null) {
                            return pattern;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Each height index moves one step against the thumb vector (thumb (0,1,0) with offset 2
     * lowers y by 2), each width index moves along palm cross thumb, and each depth index moves
     * along palm.
     */
    protected static BlockPos relative(BlockPos pos, Direction palmDirection, Direction thumbDirection, int fingerDirection, int offset, int palmOffset) {
        if (palmDirection != thumbDirection && palmDirection != thumbDirection.getOpposite()) {
            Vec3i vec3i = new Vec3i(palmDirection.getStepX(), palmDirection.getStepY(), palmDirection.getStepZ());
            Vec3i vec3i1 = new Vec3i(thumbDirection.getStepX(), thumbDirection.getStepY(), thumbDirection.getStepZ());
            Vec3i vec3i2 = vec3i.cross(vec3i1);
            return pos.offset(vec3i1.getX() * -offset + vec3i2.getX() * fingerDirection + vec3i.getX() * palmOffset, vec3i1.getY() * -offset + vec3i2.getY() * fingerDirection + vec3i.getY() * palmOffset, vec3i1.getZ() * -offset + vec3i2.getZ() * fingerDirection + vec3i.getZ() * palmOffset);
        } else {
            // Parallel or opposite directions give no usable third axis, so they are rejected.
            throw new IllegalArgumentException("Invalid forwards & up combination");
        }
    }
}
