package unnamed;

/** A redstone torch's toggle: where it happened and at which world time. */
class WireUpdate {
    final BlockPos pos;
    final long time;

    WireUpdate(BlockPos pos, long time) {
        this.pos = pos;
        this.time = time;
    }
}
