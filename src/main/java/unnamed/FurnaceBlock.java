package unnamed;

import java.util.Random;

/**
 * The furnace, registered twice: idle and burning. It faces the player who placed it and keeps
 * its contents in a tile entity.
 */
public class FurnaceBlock extends AbstractPlantBlock {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    private final boolean isBurning;

    public FurnaceBlock(boolean isBurning) {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH));
        this.isBurning = isBurning;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(Blocks.FURNACE);
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Item.getItemFromBlock(Blocks.FURNACE);
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, Direction.fromAngle((double) placer.rotationYaw).getOpposite());
    }

    public boolean isBurning() {
        return this.isBurning;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Direction facing = Direction.byId(meta);
        if (facing.getAxis() == Axis.Y) {
            facing = Direction.NORTH;
        }
        return this.getDefaultState().withProperty(FACING, facing);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Direction) state.getValue(FACING)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }
}
