/*
 * Decides whether a block may sit against the marker block. canReach first filters the block by
 * kind and state in isOpen, then checks the area around pos in isSuitable. The cached marker model
 * stays null until init has run.
 */
package unnamed;

/**
 * Checks whether a block can be placed next to the marker block.
 */
public class BlockHelper {

    private static BakedModel instance = null;

    /**
     * Looks up and stores the model of the marker block's default state.
     */
    public static void init() {
        instance = ModCore.getGame().getBlockRenderer().getModelProvider()
                .getModel(GameBlocks.MARKER_BLOCK.getDefaultState());
    }

    /**
     * Returns the model stored by {@link #init()}.
     */
    public static BakedModel getInstance() {
        return instance;
    }

    /**
     * Looks up the marker block's default state again on every call; unlike the model, nothing is
     * cached here.
     */
    public static BlockState getRegistry() {
        return GameBlocks.MARKER_BLOCK
                .getDefaultState();
    }

    /**
     * True only when isOpen accepts the block and state and isSuitable accepts the position; the
     * world is read only after the block passes isOpen.
     */
    public static boolean canReach(World world,
            Block block,
            BlockState state,
            BlockPos pos) {
        return isOpen(block, state) ? isSuitable(world, pos) : false;
    }

    private static boolean isSuitable(World world,
            BlockPos pos) {
        Block Turtle = GameBlocks.MARKER_BLOCK;
        // Needs a marker block on at least one of the four horizontal sides and a full block
        // directly below pos; the block above pos is never checked.
        return (world.getBlockState(pos.north())
                .getBlock() == Turtle
                || world.getBlockState(pos.south())
                        .getBlock() == Turtle
                || world.getBlockState(pos.west())
                        .getBlock() == Turtle
                || world.getBlockState(pos.east())
                        .getBlock() == Turtle) ? world.getBlockState(pos.below())
                                .getBlock()
                                .isFullBlock() : false;
    }

    /**
     * Air, full and translucent blocks are rejected first, so a translucent block fails even if
     * its class is accepted further down. Accepted: connecting glass-like kinds, fences, walls,
     * panes, stairs, slabs, an upward-facing piston and a toggle switch in an UP orientation;
     * everything else gives false.
     */
    private static boolean isOpen(Block block, BlockState state) {
        if (block.isAir()) {
            return false;
        } else if (block.isFullBlock()) {
            return false;
        } else if (block.isTranslucent()) {
            return false;
        } else if (block instanceof ConnectingBlock
                && (block instanceof GlassBlock || block instanceof StainedGlassBlock
                || block instanceof TranslucentBlock
                || block instanceof SlimeBlock
                || block instanceof IndestructibleBlock)) {
            return true;
        } else if (block instanceof FenceBlock || block instanceof WallBlock
                || block instanceof PaneBlock || block instanceof StairsBlock
                || block instanceof AbstractSlabBlock || block instanceof FacingSlabBlock) {
            return true;
        } else if (block instanceof PistonBlock
                && state.getValue(DirectionalBlock.FACING) == Direction.UP) {
            return true;
        } else if (block instanceof ToggleSwitchBlock) {
            Comparable facing = state.getValue(ToggleSwitchBlock.FACING);
            if (facing == LeverOrientation.UP_X || facing == LeverOrientation.UP_Z) {
                return true;
            }
        }

        return false;
    }

    /** Tells the blocks around pos that the block there changed. */
    public static void notifyNeighbors(World world, BlockPos pos) {
        world.notifyNeighborsOfStateChange(pos, world.getBlockState(pos).getBlock());
    }
}
