/*
 * A block with one FACING property whose box is a thin panel, 0.125 thick and 0.78125 tall, set
 * against one side of its cell. It drops itself as an item when the block behind it is not solid.
 * getStateFromMeta keeps the facing horizontal.
 */
package unnamed;

public class DirectionalBlockShape extends BlockBaseInt
{
    public DirectionalBlockShape()
    {
        setDefaultState(blockState.getDefaultCombination().withProperty(FACING, Direction.NORTH));
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess iblockaccess, BlockPos blockpos)
    {
        Direction enumfacing = (Direction)iblockaccess.getBlockState(blockpos).getValue(FACING);
        float f = 0.0F;
        float f1 = 0.78125F;
        float f2 = 0.0F;
        float f3 = 1.0F;
        float f4 = 0.125F;
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        // Cases 1 and 2 put the panel on the high and low z faces (z 0.875–1 or 0–0.125), and
        // cases 3 and 4 on the high and low x faces; any other index falls to case 1.
        switch(FacingSwitchMap.DIRECTION_INDEX[enumfacing.ordinal()])
        {
        case 1:
        default:
            setBlockBounds(f2, f, 1.0F - f4, f3, f1, 1.0F);
            break;

        case 2:
            setBlockBounds(f2, f, 0.0F, f3, f1, f4);
            break;

        case 3:
            setBlockBounds(1.0F - f4, f, f2, 1.0F, f1, f3);
            break;

        case 4:
            setBlockBounds(0.0F, f, f2, f4, f1, f3);
            break;
        }
    }

    @Override
    public void addCollisionBoxesToList(World world, BlockPos blockpos, BlockState blockstate, Block neighborBlock)
    {
        // The support is the neighbor opposite FACING; if its material is not solid, the block
        // drops as an item and becomes air before the base method runs.
        if (!world.getBlockState(blockpos.relative(((Direction)blockstate.getValue(FACING)).getOpposite())).getBlock().getMaterial().isSolid())
        {
            dropBlockAsItem(world, blockpos, blockstate, 0);
            world.setBlockToAir(blockpos);
        }
        super.addCollisionBoxesToList(world, blockpos, blockstate, neighborBlock);
    }

    @Override
    public BlockState getStateFromMeta(int i)
    {
        Direction enumfacing = Direction.byId(i);
        // Up and down ids become NORTH, so metadata always decodes to a horizontal facing.
        if (enumfacing.getAxis() == Axis.Y)
        {
            enumfacing = Direction.NORTH;
        }
        return getDefaultStateOrNull().withProperty(FACING, enumfacing);
    }

    @Override
    public int getMetaFromState(BlockState blockstate)
    {
        return ((Direction)blockstate.getValue(FACING)).getId();
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new Property2[] {
            FACING
        });
    }
}
