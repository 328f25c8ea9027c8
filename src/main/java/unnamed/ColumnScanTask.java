/*
 * Walks down the column beneath a stored position and submits a scheduled column update for each
 * block of the scanned type it meets. The world is cast to WorldServer when submitting, so a match
 * requires a server world.
 */
package unnamed;

class ColumnScanTask implements Runnable {
    private final World position;
    private final BlockPos blockState;

    ColumnScanTask(World worldIn, BlockPos pos) {
        this.position = worldIn;
        this.blockState = pos;
    }

    @Override
    public void run() {
        // Every position visited shares the start's x and z, so one chunk lookup serves the whole
        // column.
        Chunk chunk = this.position.getChunk(this.blockState);

        // Walk down the column below the position and schedule an update for every matching block.
        for(int i = this.blockState.getY() - 1; i >= 0; --i) {
            BlockPos blockpos = new BlockPos(this.blockState.getX(), i, this.blockState.getZ());
            // The walk stops at the first position the chunk reports as not placeable, so blocks
            // below it are never visited.
            if (!chunk.canPlace(blockpos)) {
                break;
            }

            if (this.position.getBlockState(blockpos).getBlock() == Blocks.SCANNED_BLOCK) {
                ((WorldServer)this.position).submit(new ScheduledColumnUpdate(this, this.position, blockpos));
            }
        }

    }
}
