package unnamed;

/**
 * A block in the world as a dispenser sees itself: where it is, what it is and its tile entity.
 */
public interface BlockSource extends IPosition {
    World getWorld();

    BlockPos getPos();

    Block getBlock();

    int getMetadata();

    TileEntity getTileEntity();

    default BlockPos getBlockPos() {
        return this.getPos();
    }

    default int getBlockMetadata() {
        return this.getMetadata();
    }
}
