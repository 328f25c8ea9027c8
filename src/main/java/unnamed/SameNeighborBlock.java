package unnamed;

public class SameNeighborBlock extends Block
{
    protected boolean ownerOnly;
    
    protected SameNeighborBlock(final Material blockMaterialIn, final boolean bool) {
        super(blockMaterialIn);
        this.ownerOnly = bool;
    }
    
    @Override
    public boolean canTrigger() {
        return false;
    }
    
    /**
     * The base-class placement check applies in every case; ownerOnly only lifts the same-block
     * restriction.
     */
    @Override
    public boolean canPlaceAgainst(final BlockAccess world, final BlockPos pos, final Direction direction) {
        // a neighbour of the same block type blocks this unless ownerOnly is set
        return (this.ownerOnly || world.getBlockState(pos).getBlock() != this) && super.canPlaceAgainst(world, pos, direction);
    }
}
