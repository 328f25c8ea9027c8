package unnamed;

/**
 * The blocks of one chunk (16 wide, 256 high, 16 deep) while its terrain is generated, before the
 * chunk itself is built from them. Unset positions read as air.
 */
public class ChunkPrimer {
    private final BlockState[] states = new BlockState[65536];

    public BlockState getBlock(int x, int y, int z) {
        BlockState state = this.states[index(x, y, z)];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public void setBlock(int x, int y, int z, BlockState state) {
        this.states[index(x, y, z)] = state;
    }

    private static int index(int x, int y, int z) {
        return x << 12 | z << 8 | y;
    }
}
