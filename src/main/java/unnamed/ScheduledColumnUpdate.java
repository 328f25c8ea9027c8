package unnamed;

/**
 * Run on the world's tick for one block a ColumnScanTask found: schedules an update of the block
 * at the position, due at once.
 */
class ScheduledColumnUpdate implements Runnable {
    final ColumnScanTask task;
    private final World world;
    private final BlockPos pos;

    ScheduledColumnUpdate(ColumnScanTask task, World world, BlockPos pos) {
        this.task = task;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
        this.world.scheduleUpdate(this.pos, this.world.getBlockState(this.pos).getBlock(), 0);
    }
}
