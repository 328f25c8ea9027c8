/*
 * A redstone-driven block that dispenses items from its inventory tile entity. When a neighbour
 * changes, neighborChanged spots the move from unpowered to powered, sets TRIGGERED and schedules
 * a tick 4 ticks later. updateTick then calls dispense, which asks the tile for a slot, picks a
 * behavior for that slot's item from FACING_CACHE and writes the returned stack back. Block state
 * is saved as metadata, with the facing id in the low three bits and TRIGGERED in bit 8.
 */
package unnamed;

import java.util.Random;

public class BlockDispenser extends AbstractPlantBlock {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing");
    public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");
    /**
     * Holds the dispense behaviors keyed by item, and is built with a DefaultDispenseBehavior;
     * getBehavior reads it.
     */
    public static final DefaultedRegistry FACING_CACHE = new DefaultedRegistry(new DefaultDispenseBehavior());
    protected Random random = new Random();

    protected BlockDispenser() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getDefaultCombination().withProperty(FACING, Direction.NORTH).withProperty(TRIGGERED, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public int tickRate(World world) {
        return 4;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        this.updateFacing(world, pos, state);
    }

    /**
     * Only on the server, flips a horizontal facing that points into an opaque block when the
     * opposite side is open. For example, NORTH with an opaque block to the north and none to the
     * south becomes SOUTH. It also always clears TRIGGERED.
     */
    private void updateFacing(World world, BlockPos pos, BlockState state) {
        if (!world.isRemote) {
            Direction facing = (Direction) state.getValue(FACING);
            boolean northOpaque = world.getBlockState(pos.north()).getBlock().isOpaqueCube();
            boolean southOpaque = world.getBlockState(pos.south()).getBlock().isOpaqueCube();
            if (facing == Direction.NORTH && northOpaque && !southOpaque) {
                facing = Direction.SOUTH;
            } else if (facing == Direction.SOUTH && southOpaque && !northOpaque) {
                facing = Direction.NORTH;
            } else {
                boolean westOpaque = world.getBlockState(pos.west()).getBlock().isOpaqueCube();
                boolean eastOpaque = world.getBlockState(pos.east()).getBlock().isOpaqueCube();
                if (facing == Direction.WEST && westOpaque && !eastOpaque) {
                    facing = Direction.EAST;
                } else if (facing == Direction.EAST && eastOpaque && !westOpaque) {
                    facing = Direction.WEST;
                }
            }

            world.setBlockState(pos, state.withProperty(FACING, facing).withProperty(TRIGGERED, Boolean.valueOf(false)), 2);
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.isRemote) {
            return true;
        } else {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof TileEntityDispenser) {
                player.displayGUI((Inventory) (TileEntityDispenser) tileEntity);
            }
            return true;
        }
    }
    /**
     * Does nothing without a tile entity. A negative slot means nothing can be dispensed, so only
     * event 1001 is played.
     */
    protected void dispense(World world, BlockPos pos) {
        WorldBlockSource source = new WorldBlockSource(world, pos);
        TileEntityDispenser te = (TileEntityDispenser) source.getTileEntity();
        if (te != null) {
            int slot = te.getDispenseSlot();
            if (slot < 0) {
                world.playEvent(1001, pos, 0);
            } else {
                ItemStack stack = te.getStackInSlot(slot);
                DispenseBehavior behavior = this.getBehavior(stack);
                // When the behavior is DEFAULT_BEHAVIOR, the slot is left untouched.
                if (behavior != DispenseBehavior.DEFAULT_BEHAVIOR) {
                    ItemStack result = behavior.dispense(source, stack);
                    //Set the vacated slot of the dispenser to null, only if there are 0 items left.
                    te.setInventorySlotContents(slot, result.count == 0 ? null : result);
                }
            }
        }
    }
    /**
     * A null stack is looked up with a null key instead of calling getItem on it.
     */
    protected DispenseBehavior getBehavior(ItemStack stack) {
        return (DispenseBehavior) FACING_CACHE.getOrFallback(stack == null ? null : stack.getItem());
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        if (!world.isRemote) {this.dispense(world, pos);}
    }

    @Override
    public TileEntity createFeature(World world, int meta) {
        return new TileEntityDispenser();
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultStateOrNull().withProperty(FACING, PistonBlock.getFacingFromEntity(world, pos, placer)).withProperty(TRIGGERED, Boolean.valueOf(false));
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        world.setBlockState(pos, state.withProperty(FACING, PistonBlock.getFacingFromEntity(world, pos, placer)), 2);
        if (stack.hasDisplayName()) {
            TileEntity tileEntity = world.getTileEntity(pos);
            if (tileEntity instanceof TileEntityDispenser) {
                ((TileEntityDispenser) tileEntity).setCustomName(stack.getDisplayName());
            }
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighborBlock) {
        // The block counts as powered if either it or the block above it receives power.
        int powered = !world.isBlockPowered(pos) && !world.isBlockPowered(pos.above()) ? 0 : 1;
        boolean triggered = (Boolean) state.getValue(TRIGGERED);
        // Acts only on a rising edge, so a steady signal dispenses once. TRIGGERED stays true
        // until the power drops, which blocks any further scheduling.
        if (powered != 0 && !triggered) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
            world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(true)), 4);
        } else if (powered == 0 && triggered) {
            world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(false)), 4);
        }
    }

    @Override
    public void onPlaced(World world, BlockPos pos, BlockState state) {
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof TileEntityDispenser) {
            // Drops the tile's contents into the world and updates comparators before the super
            // call.
            InventoryHelper.dropInventoryItems(world, pos, (TileEntityDispenser) tileEntity);
            world.updateComparatorOutputLevel(pos, this);
        }
        super.onPlaced(world, pos, state);
    }

    /**
     * Offsets the source coordinates by 0.7 along the facing encoded in its metadata; for example,
     * facing with stepX 1 gives x + 0.7, with y and z unchanged.
     */
    public static IPosition getDispensePosition(BlockSource source) {
        Direction facing = getFacingFromMeta(source.getMetadata());
        double x = source.getX() + 0.7D * (double) facing.getStepX();
        double y = source.getY() + 0.7D * (double) facing.getStepY();
        double z = source.getZ() + 0.7D * (double) facing.getStepZ();
        return new MutableVec3(x, y, z);
    }

    public static Direction getFacingFromMeta(int meta) {
        // The mask keeps the low three bits, so meta 13 (triggered) gives facing id 5.
        return Direction.byId(meta & 7);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        return Container.calcRedstoneFromInventory(world.getTileEntity(pos));
    }

    @Override
    public int getPlantDelay() {
        return 3;
    }

    @Override
    public BlockState withRotation(BlockState state) {
        // Ignores the given state and returns the default state facing SOUTH.
        return this.getDefaultStateOrNull().withProperty(FACING, Direction.SOUTH);
    }

    /**
     * Inverse of getMetaFromState: bit 8 sets TRIGGERED, the low three bits set the facing.
     */
    @Override
    public BlockState getBlockById(int meta) {
        return this.getDefaultStateOrNull().withProperty(FACING, getFacingFromMeta(meta))
                .withProperty(TRIGGERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Facing id 3 with TRIGGERED set encodes as 3 | 8 = 11.
        int meta = 0;
        meta |= ((Direction) state.getValue(FACING)).getId();
        if ((Boolean) state.getValue(TRIGGERED)) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, TRIGGERED);
    }
}
