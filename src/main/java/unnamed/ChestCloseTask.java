/*
 * Runnable that finds the chest block entity at a stored position, calls its updateClosing, and
 * queues chest block event 1 with value 0.
 */
package unnamed;

class ChestCloseTask
        implements Runnable {
    final BlockSnapshot snapshot;
    private final World world;
    private final BlockPos pos;

    ChestCloseTask(BlockSnapshot snapshot, World world, BlockPos pos) {
        this.snapshot = snapshot;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
        TileEntity tileEntity = world.getTileEntity(pos);
        // If the block entity there is gone or of another type, nothing happens.
        if (tileEntity instanceof ChestBlockEntity) {
            ((ChestBlockEntity) tileEntity).updateClosing();
            world.addBlockEvent(pos, Blocks.CHEST, 1, 0);
        }
    }
}
