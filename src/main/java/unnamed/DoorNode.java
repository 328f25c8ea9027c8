package unnamed;

import java.util.Random;

/**
 * A door, two blocks tall. The LOWER half stores which way it faces and whether it is OPEN; the
 * UPPER half stores whether it is POWERED. getActualState joins both halves into one state.
 * Iron doors only open by redstone.
 */
public class DoorNode extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final PropertyEnum HALF = PropertyEnum.create("half", PlantHalf.class);

    public DoorNode(Material material) {
        super(material);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(OPEN, Boolean.valueOf(false)).withProperty(POWERED, Boolean.valueOf(false)).withProperty(HALF, PlantHalf.LOWER));
    }

    /**
     * Doors that a mob may break down: wooden ones.
     */
    public static boolean canBreakAt(BlockAccess worldIn, BlockPos pos) {
        return worldIn.getBlockState(pos).getBlock().getMaterial() == Material.WOOD;
    }

    public static Direction getFacing(BlockAccess worldIn, BlockPos pos) {
        BlockState state = worldIn.getBlockState(pos);
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            state = worldIn.getBlockState(pos.down());
        }
        return (Direction) state.getValue(FACING);
    }

    public static boolean isOpen(BlockAccess worldIn, BlockPos pos) {
        BlockState state = worldIn.getBlockState(pos);
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            state = worldIn.getBlockState(pos.down());
        }
        return ((Boolean) state.getValue(OPEN)).booleanValue();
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
        return isOpen(worldIn, pos);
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
        BlockPos lower = state.getValue(HALF) == PlantHalf.LOWER ? pos : pos.down();
        BlockState lowerState = pos.equals(lower) ? state : worldIn.getBlockState(lower);
        if (lowerState.getBlock() != this) {
            return false;
        }
        worldIn.setBlockState(lower, lowerState.cycleProperty(OPEN), 2);
        return true;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        if (((Boolean) this.getActualState(state, worldIn, pos).getValue(OPEN)).booleanValue()) {
            return null;
        }
        return super.getCollisionBoundingBox(worldIn, pos, state);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return state.getValue(HALF) == PlantHalf.UPPER ? null : this.getItem();
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return this.getItem();
    }

    private Item getItem() {
        return this == Blocks.IRON_DOOR ? Items.IRON_DOOR : (this == Blocks.SPRUCE_DOOR ? Items.SPRUCE_DOOR : (this == Blocks.BIRCH_DOOR ? Items.BIRCH_DOOR : (this == Blocks.JUNGLE_DOOR ? Items.JUNGLE_DOOR : (this == Blocks.ACACIA_DOOR ? Items.ACACIA_DOOR : (this == Blocks.DARK_OAK_DOOR ? Items.DARK_OAK_DOOR : Items.OAK_DOOR)))));
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        if (state.getValue(HALF) == PlantHalf.LOWER) {
            BlockState upper = worldIn.getBlockState(pos.up());
            if (upper.getBlock() == this) {
                state = state.withProperty(POWERED, upper.getValue(POWERED));
            }
        } else {
            BlockState lower = worldIn.getBlockState(pos.down());
            if (lower.getBlock() == this) {
                state = state.withProperty(FACING, lower.getValue(FACING)).withProperty(OPEN, lower.getValue(OPEN));
            }
        }
        return state;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return (meta & 8) > 0 ? this.getDefaultState().withProperty(HALF, PlantHalf.UPPER).withProperty(POWERED, Boolean.valueOf((meta & 2) > 0)) : this.getDefaultState().withProperty(HALF, PlantHalf.LOWER).withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(OPEN, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = 0;
        if (state.getValue(HALF) == PlantHalf.UPPER) {
            meta |= 8;
            if (((Boolean) state.getValue(POWERED)).booleanValue()) {
                meta |= 2;
            }
        } else {
            meta |= ((Direction) state.getValue(FACING)).getHorizontalIndex();
            if (((Boolean) state.getValue(OPEN)).booleanValue()) {
                meta |= 4;
            }
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, HALF, FACING, OPEN, POWERED);
    }

    /** Another spelling of getStateFromMeta. */
    public BlockState withState(int meta) {
        return this.getStateFromMeta(meta);
    }
}
