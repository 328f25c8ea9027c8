package unnamed;

/**
 * A bed, two blocks long, facing from its foot toward its head; PART tells which of the two
 * blocks this is, and OCCUPIED is set while someone sleeps in it.
 */
public class BedBlock extends DirectionalBlock {
    public static final BooleanProperty OCCUPIED = BooleanProperty.create("occupied");
    public static final PropertyEnum PART = PropertyEnum.create("part", BedPart.class);

    public BedBlock() {
        super(Material.CLOTH);
        this.setDefaultState(this.blockState.getBaseState().withProperty(PART, BedPart.FOOT).withProperty(OCCUPIED, Boolean.valueOf(false)));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /** Used at night, the bed takes the player in, on the server; in daylight it does nothing. */
    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        if (worldIn.isRemote) {
            return true;
        }
        if (state.getValue(PART) == BedPart.FOOT) {
            pos = pos.offset((Direction) state.getValue(FACING));
            state = worldIn.getBlockState(pos);
            if (state.getBlock() != this) {
                return true;
            }
        }
        if (!((Boolean) state.getValue(OCCUPIED)).booleanValue()) {
            playerIn.trySleep(pos);
        }
        return true;
    }

    /** Marks both blocks of the bed whose head is at head slept in, or free. */
    public static void setOccupied(World world, BlockPos head, boolean occupied) {
        BlockState state = world.getBlockState(head);
        if (state.getBlock() instanceof BedBlock) {
            BlockPos foot = head.offset(((Direction) state.getValue(FACING)).getOpposite());
            world.setBlockState(head, state.withProperty(OCCUPIED, occupied));
            if (world.getBlockState(foot).getBlock() == state.getBlock()) {
                world.setBlockState(foot, world.getBlockState(foot).withProperty(OCCUPIED, occupied));
            }
        }
    }

    @Override
    public Item getItemDropped(BlockState state, java.util.Random rand, int fortune) {
        return Items.BED;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.BED;
    }

    /** Bits 0-1 hold the facing, bit 2 (4) the occupied flag and bit 3 (8) the head part. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        BedPart part = (meta & 8) > 0 ? BedPart.HEAD : BedPart.FOOT;
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(PART, part).withProperty(OCCUPIED, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(OCCUPIED)).booleanValue()) {
            meta |= 4;
        }
        if (state.getValue(PART) == BedPart.HEAD) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, PART, OCCUPIED);
    }
}
