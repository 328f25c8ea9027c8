package unnamed;

/**
 * Read access to blocks, tile entities, light and biomes by position.
 */
public interface BlockAccess {
    BlockState getBlockState(BlockPos pos);

    TileEntity getTileEntity(BlockPos pos);

    boolean isAirBlock(BlockPos pos);

    /**
     * Sky light in the upper bits (shifted by 20), block light, at least minBlockLight, in the
     * lower bits (shifted by 4).
     */
    int getCombinedLight(BlockPos pos, int minBlockLight);

    Biome getBiome(BlockPos pos);

    int getStrongPower(BlockPos pos, Direction side);

    WorldType getWorldType();

    /**
     * Whether the covered blocks are all empty.
     */
    boolean isEmpty();

    default int getLightValue(BlockPos pos, int minBlockLight) {
        return this.getCombinedLight(pos, minBlockLight);
    }

    default int getSignalAt(BlockPos pos, Direction side) {
        return this.getStrongPower(pos, side);
    }
}
