package unnamed;

/**
 * A trapdoor: a thin hatch against one side (FACING) in the TOP or BOTTOM half of its space,
 * that swings OPEN on use (the iron one only by redstone).
 */
public class TrapDoorBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final PropertyEnum HALF = PropertyEnum.create("half", Half.class);

    public TrapDoorBlock(Material material) {
        super(material);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(OPEN, Boolean.valueOf(false)).withProperty(HALF, Half.BOTTOM));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.1875F, 1.0F);
        this.setCreativeTabs(CreativeTabs.REDSTONE);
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
        return !((Boolean) worldIn.getBlockState(pos).getValue(OPEN)).booleanValue();
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        if (this.material == Material.IRON) {
            return true;
        }
        worldIn.setBlockState(pos, state.cycleProperty(OPEN), 2);
        return true;
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        BlockState state = this.getDefaultState();
        if (facing.getAxis() != Axis.Y) {
            state = state.withProperty(FACING, facing).withProperty(HALF, hitY > 0.5F ? Half.TOP : Half.BOTTOM);
        } else {
            state = state.withProperty(HALF, facing == Direction.DOWN ? Half.TOP : Half.BOTTOM);
        }
        return state;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(OPEN, Boolean.valueOf((meta & 4) != 0)).withProperty(HALF, (meta & 8) == 0 ? Half.BOTTOM : Half.TOP);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(OPEN)).booleanValue()) {
            meta |= 4;
        }
        if (state.getValue(HALF) == Half.TOP) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OPEN, HALF);
    }
}
