/*
 * Mutable pair of a block position and a long time value.
 */
package unnamed;

class PositionedTimestamp {
    BlockPos pos;
    long time;

    public PositionedTimestamp(BlockPos pos, long time) {
        this.pos = pos;
        this.time = time;
    }
}
