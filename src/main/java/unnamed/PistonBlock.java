package unnamed;

/**
 * A piston, plain or sticky, facing the way it pushes; EXTENDED while its head is out.
 */
public class PistonBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing");
    public static final BooleanProperty EXTENDED = BooleanProperty.create("extended");
    private final boolean isSticky;

    public PistonBlock(boolean isSticky) {
        super(Material.PISTON);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(EXTENDED, Boolean.valueOf(false)));
        this.isSticky = isSticky;
        this.setSoundType(stoneSound);
        this.setBlockHardness(0.5F);
        this.setCreativeTabs(CreativeTabs.REDSTONE);
    }

    public boolean isSticky() {
        return this.isSticky;
    }

    /**
     * Whether a piston may move the block at pos one step toward direction. Unbreakable and
     * immovable blocks, blocks with a tile entity and extended pistons stay put, nothing moves
     * out of the world's height range, and blocks that a push destroys (mobility 1) count only
     * when destroyBlocks allows it.
     */
    public static boolean shouldExtend(Block block, World worldIn, BlockPos pos, Direction direction, boolean destroyBlocks) {
        if (block == Blocks.OBSIDIAN) {
            return false;
        } else if (pos.getY() >= 0 && (direction != Direction.DOWN || pos.getY() != 0)) {
            if (pos.getY() <= worldIn.getHeight() - 1 && (direction != Direction.UP || pos.getY() != worldIn.getHeight() - 1)) {
                if (block != Blocks.PISTON && block != Blocks.STICKY_PISTON) {
                    if (block.getBlockHardness(worldIn, pos) == -1.0F) {
                        return false;
                    }
                    if (block.getMobilityFlag() == 2) {
                        return false;
                    }
                    if (block.getMobilityFlag() == 1) {
                        return destroyBlocks;
                    }
                } else if (((Boolean) worldIn.getBlockState(pos).getValue(EXTENDED)).booleanValue()) {
                    return false;
                }
                return !block.hasTileEntity();
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, facing).withProperty(EXTENDED, Boolean.valueOf(false));
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Direction facing = PistonHead.fromMeta(meta);
        return this.getDefaultState().withProperty(FACING, facing == null ? Direction.DOWN : facing).withProperty(EXTENDED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getIndex();
        if (((Boolean) state.getValue(EXTENDED)).booleanValue()) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, EXTENDED);
    }

    /**
     * The facing a piston or dispenser takes when placed: up or down when the placer stands
     * close beside it and looks from above or below, else toward the placer.
     */
    public static Direction getFacingFromEntity(World worldIn, BlockPos pos, LivingEntity placer) {
        if (Math.abs(placer.posX - (double) ((float) pos.getX() + 0.5F)) < 2.0D && Math.abs(placer.posZ - (double) ((float) pos.getZ() + 0.5F)) < 2.0D) {
            double eyeY = placer.posY + (double) placer.getEyeHeight();
            if (eyeY - (double) pos.getY() > 2.0D) {
                return Direction.UP;
            }
            if ((double) pos.getY() - eyeY > 0.0D) {
                return Direction.DOWN;
            }
        }
        return Direction.fromAngle((double) placer.rotationYaw).getOpposite();
    }
}
