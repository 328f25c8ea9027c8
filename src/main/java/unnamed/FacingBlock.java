/*
 * A wooden decoration block that hangs as a thin plate against one horizontal neighbour and keeps
 * its direction in FACING. Placement picks the clicked face when the block behind it qualifies,
 * and otherwise the first horizontal direction that does. Later neighbour changes drop and remove
 * the block once that supporting neighbour stops qualifying. FACING drives the plate bounds, the
 * support test and the metadata round trip. Collision and ray-trace queries first recompute the
 * bounds from the stored FACING.
 */
package unnamed;

public class FacingBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);

    protected FacingBlock() {
        super(Material.WOOD);
        setDefaultState(this.blockState.getDefaultCombination().withProperty(FACING, Direction.NORTH));
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public AxisAlignedBB getStateForNeighborUpdate(World world, BlockPos pos, BlockState state) {
        // Bounds are recomputed from this position's FACING before the superclass builds the box
        // from them.
        addCollisionBoxes(world, pos);
        return super.getStateForNeighborUpdate(world, pos, state);
    }

    @Override
    public AxisAlignedBB getRayTrace(World world, BlockPos pos) {
        addCollisionBoxes(world, pos);
        return super.getRayTrace(world, pos);
    }

    // Bounds form a thin plate against the supporting side.
    @Override
    public void addCollisionBoxes(BlockAccess access, BlockPos pos) {
        BlockState state = access.getBlockState(pos);
        if (state.getBlock() == this) {
            // One eighth of a block; for example, NORTH gives a plate spanning z 0.875 to 1.0.
            float thickness = 0.125F;

            // In each case the plate sits on the side opposite FACING, which is where
            // isSupportedFacing looks for support.
            switch (state.getValue(FACING)) {
                case NORTH:
                    setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
                    break;
                case SOUTH:
                    setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
                    break;
                case WEST:
                    setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                // Covers EAST, the only other horizontal value, since getBlockById maps vertical
                // ids to NORTH.
                default:
                    setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public boolean isFullCube9() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean isValidPosition(World world, BlockPos pos) {
        // True as soon as any of the four horizontal neighbours reports canRenderInPass, checked
        // west, east, north, south. If none does, placement is refused.
        return world.getBlockState(pos.west()).getBlock().canRenderInPass() ? true
          : (world.getBlockState(pos.east()).getBlock().canRenderInPass() ? true
          : (world.getBlockState(pos.north()).getBlock().canRenderInPass() ? true
          : world.getBlockState(pos.south()).getBlock().canRenderInPass()));
    }

    @Override
    public BlockState getPickedState(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta,
                               LivingEntity placer) {
        // The clicked face is used when it is horizontal and the block behind it qualifies.
        // Otherwise the horizontal directions are scanned in Plane.HORIZONTAL order.
        if (facing.getAxis().isHorizontal() && isSupportedFacing(world, pos, facing)) {
            return getDefaultStateOrNull().withProperty(FACING, facing);
        } else {
            for (Direction facing1 : Plane.HORIZONTAL) {
                if (isSupportedFacing(world, pos, facing1)) {
                    return getDefaultStateOrNull().withProperty(FACING, facing1);
                }
            }

            // No direction qualified, so the default NORTH state is returned;
            // onNeighborBlockChange removes it at the next neighbour change.
            return getDefaultStateOrNull();
        }
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, Block block) {
        // Support lost: the block drops as an item and is cleared, then the superclass handler
        // still runs.
        if (!isSupportedFacing(world, pos, state.getValue(FACING))) {
            dropBlockAsItem(world, pos, state, 0);
            world.removeBlock(pos);
        }

        super.onNeighborBlockChange(world, pos, state, block);
    }

    protected boolean isSupportedFacing(World world, BlockPos pos, Direction facing) {
        // Support is tested behind the plate: a block facing NORTH checks pos.relative(SOUTH).
        return world.getBlockState(pos.relative(facing.getOpposite())).getBlock().canRenderInPass();
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getBlockById(int meta) {
        // getMetaFromState stores getId, so horizontal facings decode back to themselves.
        Direction facing = Direction.byId(meta);
        // vertical facings fall back to NORTH
        if (facing.getAxis() == Axis.Y) {
            facing = Direction.NORTH;
        }

        return getDefaultStateOrNull().withProperty(FACING, facing);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(FACING).getId();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

}
