/*
 * Shared behaviour for rail blocks whose shape is read through a subclass-supplied property.
 * Collision bounds are recomputed from the current shape before each ray trace, so ascending
 * shapes are hit-tested against taller bounds. On the server, a neighbour change checks the block
 * below and, for an ascending shape, the block on its raised side. If either check fails, the rail
 * drops and becomes air; otherwise updateState runs, which by default refreshes power. Breaking an
 * ascending rail notifies the block above, and a powered rail also notifies its own position and
 * the one below.
 */
package unnamed;

/**
 * Base for rail blocks: a thin block that needs support below it and
 * drops itself when it loses that support.
 */
public abstract class BaseRailBlock extends Block {
    /**
     * isPowered is fixed here and decides whether placement re-runs neighborChanged and whether
     * breaking notifies extra positions. The starting bounds are full width and one eighth of a
     * block (0.125) tall.
     */
    protected BaseRailBlock(boolean isPowered) {
        super(BlockProperties.RAIL);
        this.isPowered = isPowered;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
    }
    
    public static boolean canSupportAt(World world, BlockPos pos) {
        return isSupportState(world.getBlockState(pos));
    }

    /**
     * Returns true only for the plain, powered, detector and activator rail blocks; any other
     * block, air included, gives false.
     */
    public static boolean isSupportState(BlockState state) {
        Block block = state.getBlock();
        return block != Blocks.RAIL && block != Blocks.POWERED_RAIL && block != Blocks.DETECTOR_RAIL && block != Blocks.ACTIVATOR_RAIL ? false : true;
    }

    @Override
    public TileEntity createTileEntity(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public RayTraceResult collisionRayTrace(World world, BlockPos pos, Vec3 start, Vec3 end) {
        // Bounds live in shared block fields, so they must be set for this position's shape before
        // the superclass traces against them.
        this.updateBounds((BlockAccess) world, pos);
        return super.collisionRayTrace(world, pos, start, end);
    }

    public abstract Property2 getShapeProperty();

    @Override
    public void updateBounds(BlockAccess blockAccess, BlockPos pos) {
        BlockState state = blockAccess.getBlockState(pos);
        // If the position holds a different block, shape is null and the flat bounds are used, so
        // no property is read from a foreign state.
        RailShape shape = state.getBlock() == this ? (RailShape)state.getValue(this.getShapeProperty()) : null;
        // Ascending rails get taller bounds
        if(shape != null && shape.isAscending()) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
        } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        }

    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos pos) {
        return World.canSupportAt(world, pos.below());
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        // Server side only. getPoweredState runs with forceUpdate true for every placed rail, and
        // a powered rail then passes that state through neighborChanged, which can drop it if it
        // is unsupported.
        if(!world.isRemote) {
            BlockState poweredState = this.getPoweredState(world, pos, state, true);
            if(this.isPowered) {
                this.neighborChanged(world, pos, poweredState, this);
            }
        }

    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        if(!world.isRemote) {
            RailShape shape = (RailShape)state.getValue(this.getShapeProperty());
            boolean shouldDrop = false;
            if(!World.canSupportAt(world, pos.below())) {
                shouldDrop = true;
            }

            // An ascending shape also needs support on the side it names; for example,
            // ASCENDING_EAST checks pos.east(). At most one of these branches can apply.
            if(shape == RailShape.ASCENDING_EAST && !World.canSupportAt(world, pos.east())) {
                shouldDrop = true;
            } else if(shape == RailShape.ASCENDING_WEST && !World.canSupportAt(world, pos.west())) {
                shouldDrop = true;
            } else if(shape == RailShape.ASCENDING_NORTH && !World.canSupportAt(world, pos.north())) {
                shouldDrop = true;
            } else if(shape == RailShape.ASCENDING_SOUTH && !World.canSupportAt(world, pos.south())) {
                shouldDrop = true;
            }

            if(shouldDrop) {
                // The drop is made before the position is set to air.
                this.dropBlock(world, pos, state, 0);
                world.setAir(pos);
            } else {
                this.updateState(world, pos, state, neighbor);
            }
        }

    }

    /**
     * Hook for subclasses; by default it only forwards to updatePower.
     */
    protected void updateState(World world, BlockPos pos, BlockState state, Block neighbor) {
        this.updatePower(world, pos, state, neighbor);
    }

    protected BlockState getPoweredState(World world, BlockPos pos, BlockState state, boolean forceUpdate) {
        // On the client the state is returned unchanged. On the server, a Track built for this
        // position is updated with the power level at pos, and its shape is returned.
        return world.isRemote ? state : (new Track(this, world, pos, state)).update(world.getPowerLevel(pos), forceUpdate).getShape();
    }

    @Override
    public int getMobilityFlag() {
        return 0;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        super.breakBlock(world, pos, state);
        // Runs after the superclass break; an ascending rail also notifies the position above it.
        if(((RailShape)state.getValue(this.getShapeProperty())).isAscending()) {
            world.notifyNeighborsOfStateChange(pos.up(), this);
        }

        // Powered rails additionally notify their own position and the one below.
        if(this.isPowered) {
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.below(), this);
        }

    }

    protected final boolean isPowered;

    /**
     * RedstoneWire2 builds its state container under this name.
     */
    @Override
    protected BlockStateContainer createStateContainer() {
        // Delegates to createStateDefinition, which by default returns the superclass container,
        // so subclasses change the state container by overriding that method.
        return this.createStateDefinition();
    }

    protected BlockStateContainer createStateDefinition() {
        return super.createStateContainer();
    }
}
