package unnamed;

/**
 * A wall made of another block (the cobblestone wall). Like a fence it links to its neighbours,
 * and its post rises (UP) where the wall does not run straight. The flags are worked out from
 * the neighbours, so every state has meta 0.
 */
public class WallBlock extends Block {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public WallBlock(Block modelBlock) {
        super(modelBlock.getMaterial());
        this.setDefaultState(this.blockState.getBaseState().withProperty(UP, Boolean.valueOf(false)).withProperty(NORTH, Boolean.valueOf(false)).withProperty(EAST, Boolean.valueOf(false)).withProperty(SOUTH, Boolean.valueOf(false)).withProperty(WEST, Boolean.valueOf(false)));
        this.setBlockHardness(modelBlock.blockHardness);
        this.setBlastResistance(modelBlock.blastResistance / 3.0F);
        this.setSoundType(modelBlock.soundType);
        this.setCreativeTabs(CreativeTabs.BLOCKS);
    }

    public boolean canConnectTo(BlockAccess worldIn, BlockPos pos) {
        Block block = worldIn.getBlockState(pos).getBlock();
        return block == Blocks.BARRIER ? false : (block != this && !(block instanceof FenceGateBlock) ? (block.getMaterial().isOpaque() && block.isFullCube() ? block.getMaterial() != Material.GOURD : false) : true);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        boolean north = this.canConnectTo(worldIn, pos.north());
        boolean east = this.canConnectTo(worldIn, pos.east());
        boolean south = this.canConnectTo(worldIn, pos.south());
        boolean west = this.canConnectTo(worldIn, pos.west());
        boolean straight = north && !east && south && !west || !north && east && !south && west;
        return state.withProperty(UP, Boolean.valueOf(!straight || !worldIn.isAirBlock(pos.up()))).withProperty(NORTH, Boolean.valueOf(north)).withProperty(EAST, Boolean.valueOf(east)).withProperty(SOUTH, Boolean.valueOf(south)).withProperty(WEST, Boolean.valueOf(west));
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccess worldIn, BlockPos pos) {
        return false;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, UP, NORTH, EAST, WEST, SOUTH);
    }
}
