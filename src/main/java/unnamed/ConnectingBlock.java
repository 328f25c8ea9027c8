/*
 * A non-opaque block that hides faces between matching neighbors, with extra rules for glass and
 * stained glass.
 */
package unnamed;

public class ConnectingBlock extends Block {

    private boolean powered;

    protected ConnectingBlock(Material material, boolean powered) {
        super(material);
        this.powered = powered;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess blockAccess, BlockPos pos, Direction side)
    {
        BlockState blockstate = blockAccess.getBlockState(pos);
        Block block = blockstate.getBlock();

        if (this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
            // For glass, a face shows whenever the state at pos differs from the state one step
            // back across side; if they match and pos holds this block, it is hidden.
            if (blockAccess.getBlockState(pos.relative(side.getOpposite())) != blockstate) {
                return true;
            }

            if (block == this) {
                return false;
            }
        }

        // Otherwise an unpowered block hides faces against itself, and every other case goes to
        // the parent.
        return !powered && block == this ? false : super.shouldSideBeRendered(blockAccess, pos, side);
    }
}
