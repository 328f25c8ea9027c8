package unnamed;

import java.util.ArrayList;
import java.util.List;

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
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        if (!worldIn.isRemote) {
            this.checkForMove(worldIn, pos, state);
        }
    }

    @Override
    public void onNeighborChanged(World worldIn, BlockPos pos, BlockState state, Block neighborBlock) {
        if (!worldIn.isRemote) {
            this.checkForMove(worldIn, pos, state);
        }
    }

    /**
     * Adds the block event that extends (0) or retracts (1) the piston when its power no longer
     * matches EXTENDED; the event's value is the facing. An extension that could not push is not
     * added.
     */
    private void checkForMove(World worldIn, BlockPos pos, BlockState state) {
        Direction facing = (Direction) state.getValue(FACING);
        boolean powered = this.isPowered(worldIn, pos, facing);
        boolean extended = ((Boolean) state.getValue(EXTENDED)).booleanValue();
        if (powered && !extended) {
            if (new PistonStructureHelper(worldIn, pos, facing, true).search()) {
                worldIn.addBlockEvent(pos, this, 0, facing.getIndex());
            }
        } else if (!powered && extended) {
            worldIn.addBlockEvent(pos, this, 1, facing.getIndex());
        }
    }

    /** Power from any side but the front, where the head or the pushed block is. */
    private boolean isPowered(World worldIn, BlockPos pos, Direction facing) {
        for (Direction side : Direction.values()) {
            if (side != facing && worldIn.isSidePowered(pos.relative(side), side)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the move on the server and, from the packet, on each client. On the server an event
     * that no longer matches EXTENDED (it was added twice) does nothing.
     */
    @Override
    public boolean eventReceived(World worldIn, BlockPos pos, BlockState state, int eventId, int eventParam) {
        Direction facing = Direction.byId(eventParam);
        boolean extended = ((Boolean) state.getValue(EXTENDED)).booleanValue();
        BlockPos front = pos.relative(facing);
        if (eventId == 0) {
            if (!worldIn.isRemote && extended) {
                return false;
            }
            if (!this.doMove(worldIn, pos, facing, true)) {
                return false;
            }
            worldIn.setBlockState(pos, state.withProperty(EXTENDED, Boolean.valueOf(true)), 2);
            BlockState head = Blocks.PISTON_HEAD.getDefaultState().withProperty(PistonHead.FACING, facing).withProperty(PistonHead.TYPE, this.getType());
            worldIn.setBlockState(front, this.movingState(facing), 3);
            worldIn.setTileEntity(front, PistonBaseBlock.createTilePiston(head, facing, true, true));
        } else if (eventId == 1) {
            if (!worldIn.isRemote && !extended) {
                return false;
            }
            // The base turns into a moving block that draws the head going back into it and
            // leaves the retracted piston.
            worldIn.setBlockState(pos, this.movingState(facing), 3);
            worldIn.setTileEntity(pos, PistonBaseBlock.createTilePiston(this.getDefaultState().withProperty(FACING, facing), facing, false, true));
            worldIn.setBlockToAir(front);
            if (this.isSticky) {
                this.doMove(worldIn, pos, facing, false);
            }
        }
        return true;
    }

    private PistonType getType() {
        return this.isSticky ? PistonType.STICKY : PistonType.DEFAULT;
    }

    private BlockState movingState(Direction facing) {
        return Blocks.PISTON_EXTENSION.getDefaultState().withProperty(PistonBaseBlock.FACING, facing).withProperty(PistonBaseBlock.TYPE, this.getType());
    }

    /**
     * Moves what PistonStructureHelper lists one step, away from the piston when extending and
     * toward it when retracting: the blocks it would destroy drop as items, the others become
     * moving blocks one step on, each with a PistonBlockEntity that puts it in place when done.
     * False when the helper finds the move impossible.
     */
    private boolean doMove(World worldIn, BlockPos pos, Direction facing, boolean extending) {
        PistonStructureHelper helper = new PistonStructureHelper(worldIn, pos, facing, extending);
        if (!helper.search()) {
            return false;
        }
        Direction step = extending ? facing : facing.getOpposite();
        List<BlockPos> destroyed = helper.getPending();
        for (BlockPos at : destroyed) {
            BlockState state = worldIn.getBlockState(at);
            state.getBlock().dropBlockAsItem(worldIn, at, state, 0);
            worldIn.setBlockToAir(at);
        }
        List<BlockPos> moved = new ArrayList<>(helper.getPath());
        List<BlockState> states = new ArrayList<>();
        for (BlockPos at : moved) {
            states.add(worldIn.getBlockState(at));
        }
        for (BlockPos at : moved) {
            worldIn.setBlockToAir(at);
        }
        for (int i = 0; i < moved.size(); ++i) {
            BlockPos to = moved.get(i).relative(step);
            worldIn.setBlockState(to, this.movingState(facing), 3);
            worldIn.setTileEntity(to, PistonBaseBlock.createTilePiston(states.get(i), facing, extending, false));
        }
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, getFacingFromEntity(worldIn, pos, placer)).withProperty(EXTENDED, Boolean.valueOf(false));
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
