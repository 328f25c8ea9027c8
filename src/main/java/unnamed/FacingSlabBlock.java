/*
 * A hopper-like block whose contents live in a HopperBlockEntity, with a facing that is never up
 * and an enabled flag that is false while the block's position receives redstone power. Placement
 * sets the facing and enabled state, and onBlockAdded and neighborChanged both call updateEnabled
 * to keep the flag in line with power. The state is packed into metadata, with the facing in the
 * low three bits and 0x8 meaning disabled. The static helpers unpack it again. Collision uses a
 * base box plus four thin walls, while the outline stays a full cube.
 */
package unnamed;

import java.util.List;

/**
 * A block that faces any direction except up and whose enabled flag follows redstone power.
 */
public class FacingSlabBlock extends AbstractPlantBlock {

    public static final PlantTypeProperty FACING
            = PlantTypeProperty.create("facing",
            new NotUpFacingPredicate());
    /**
     * True means unpowered; updateEnabled stores the inverse of isBlockPowered here.
     */
    public static final BooleanProperty ENABLED
            = BooleanProperty.create("enabled");

    public FacingSlabBlock() {
        super(BlockProperties.DEFAULT);
        // New blocks default to facing down and enabled until placement or a power check changes
        // that.
        this.setDefaultState(
                this.blockState.getDefaultCombination()
                        .withProperty(FacingSlabBlock.FACING,
                                Direction.DOWN).withProperty(
                        FacingSlabBlock.ENABLED,
                        true));
        this.setCreativeTab(CreativeTabs.REDSTONE);
        this.setShape(0f, 0f, 0f, 1f, 1f, 1f);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess,
                                           BlockPos pos) {
        // Resets to a full cube on every call, because addCollisionBoxesToList changes the shared
        // shape while it builds its boxes.
        this.setShape(0f, 0f, 0f, 1f, 1f, 1f);
    }

    @Override
    public void addCollisionBoxesToList(final World world,
                                        final BlockPos pos,
                                        final BlockState state,
                                        final AxisAlignedBB mask,
                                        final List list,
                                        final Entity entity) {
        // Each setShape and super call pair adds the current shape as one box, so the shape must
        // be set before each call. This first box is a full-width base 0.625 high.
        this.setShape(0f, 0f, 0f, 1f, 0.625f, 1f);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);

        // Four walls, each 0.125 thick, sit on the low-x, low-z, high-x and high-z faces. For
        // example, the high-x wall spans x from 0.875 to 1.
        final float thickness = 0.125f;
        this.setShape(0f, 0f, 0f, thickness, 1f, 1f);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        this.setShape(0f, 0f, 0f, 1f, 1f, thickness);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        this.setShape(1f - thickness, 0f, 0f, 1f, 1f, 1f);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        this.setShape(0f, 0f, 1f - thickness, 1f, 1f, 1f);
        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);

        // Restores the full cube; otherwise the last wall box would remain the block's shape after
        // this method returns.
        this.setShape(0f, 0f, 0f, 1f, 1f, 1f);
    }

    @Override
    public BlockState getStateForPlacement(World world,
                                                  BlockPos pos,
                                                  Direction facing,
                                                  float hitX,
                                                  float hitY,
                                                  float hitZ,
                                                  int meta,
                                                  LivingEntity placer) {
        // The clicked face points away from the surface, so its opposite points into it. Clicking
        // the top of a block gives UP, which becomes DOWN. Clicking the underside of a block gives
        // DOWN, which becomes UP and is then replaced by DOWN.
        Direction blockDirection = facing.getOpposite();
        if (blockDirection == Direction.UP) {
            blockDirection = Direction.DOWN;
        }
        return this.getDefaultStateOrNull().withProperty(
                FacingSlabBlock.FACING, blockDirection)
                .withProperty(FacingSlabBlock.ENABLED, true);
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new HopperBlockEntity();
    }

    @Override
    public void onBlockPlacedBy(World world,
                                BlockPos pos,
                                BlockState blockState,
                                LivingEntity placer,
                                ItemStack stack) {
        super.onBlockPlacedBy(world, pos, blockState, placer, stack);
        // Only a stack with tag data loads its stored inventory into the new tile entity.
        if (stack.hasTagCompound()) {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof HopperBlockEntity) {
                ((HopperBlockEntity) tileEntity)
                        .readFromNbt(stack.getTagCompound());
            }
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState blockState) {
        this.updateEnabled(world, pos, blockState);
    }

    @Override
    public boolean onBlockActivated(World world,
                                    BlockPos pos,
                                    BlockState blockState,
                                    Player player,
                                    Direction facing,
                                    float hitX,
                                    float hitY,
                                    float hitZ) {
        // The client returns true without opening anything, so the click is handled on both sides,
        // but the inventory opens only on the server.
        if (world.isRemote) {
            return true;
        } else {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof HopperBlockEntity) {
                player.openInventory((Inventory) tileEntity);
            }
            return true;
        }
    }

    @Override
    public void neighborChanged(World world,
                                BlockPos pos,
                                BlockState blockState,
                                Block block) {
        this.updateEnabled(world, pos, blockState);
    }

    private void updateEnabled(World world,
                               BlockPos pos,
                               BlockState blockState) {
        boolean enabled = !world.isBlockPowered(pos);
        // The state is written only when the flag actually changes, so repeated neighbor updates
        // with the same power cause no writes.
        if (enabled != (Boolean) blockState.getValue(FacingSlabBlock.ENABLED)) {
            world.setBlockState(pos, blockState.withProperty(
                    FacingSlabBlock.ENABLED, enabled), 0x4);
        }
    }

    @Override
    public void breakBlock(World world,
                           BlockPos pos,
                           BlockState blockState) {
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof HopperBlockEntity) {
            // Contents are dropped before super.breakBlock, while the tile entity is still
            // reachable. Neighbors are notified only when such an entity existed.
            InventoryHelper.dropInventoryItems(world, pos,
                    (HopperBlockEntity) tileEntity);
            world.notifyNeighborsOfStateChange(pos, this);
        }
        super.breakBlock(world, pos, blockState);
    }

    @Override
    public int getPlantDelay() {
        return 3;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canConnectRedstone(BlockAccess blockAccess,
                                      BlockPos pos,
                                      Direction side) {
        // Redstone connects from every side, whatever the facing.
        return true;
    }

    public static Direction facingFromMeta(int meta) {
        // Masks off the enabled bit. For example, meta 0x9 gives direction id 1.
        return Direction.byId(meta & 0x7);
    }

    public static boolean isEnabledFromMeta(int meta) {
        // The flag is true unless bit 0x8 is set, so meta 0x9 is disabled and meta 0x1 is enabled.
        return (meta & 0x8) != 0x8;
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world,
                                          BlockPos pos) {
        // The comparator output is computed from the tile entity at this position.
        return Container.calcRedstone(world.getTileEntity(pos));
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultStateOrNull().withProperty(
                FacingSlabBlock.FACING,
                FacingSlabBlock.facingFromMeta(meta))
                .withProperty(FacingSlabBlock.ENABLED,
                        FacingSlabBlock.isEnabledFromMeta(meta));
    }

    // Low three bits hold the facing, bit 0x8 is set when the block is disabled.
    @Override
    public int getMetaFromState(BlockState blockState) {
        int meta = 0x0;
        // The facing id is ORed into the low bits, for example id 3 gives 0x3. If the block is
        // disabled, 0x8 is added, giving 0xB.
        meta |= ((Direction) blockState.getValue(FacingSlabBlock.FACING)).getId();
        if (!(Boolean) blockState.getValue(FacingSlabBlock.ENABLED)) {
            meta |= 0x8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // Lists both properties, which defines the state combinations that setDefaultState,
        // withProperty and the metadata conversions work with.
        return new BlockStateContainer(this,
                FacingSlabBlock.FACING,
                FacingSlabBlock.ENABLED);
    }
}
