/*
 * Keeps a rail's POWERED flag in step with whether a minecart stands in a box over the block, and
 * emits redstone and comparator output from that flag. An entity touching an unpowered rail, or a
 * tick on a powered one, runs updatePoweredState. That method flips the flag and notifies the
 * block and the one below it. While a cart stays, it schedules another check every 20 ticks, so
 * the rail turns off on the first check after the cart leaves. Shape and POWERED pack into one
 * metadata value.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class PoweredRailBlock extends BaseRailBlock {
    public static final PropertyEnum SHAPE = PropertyEnum.createFiltered("shape", RailShape.class, new CardinalPredicate());
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");

    public PoweredRailBlock() {
        super(true);
        this.setDefaultState(this.blockState.getBaseState()
                .withProperty(POWERED, false)
                .withProperty(SHAPE, RailShape.NORTH_SOUTH));
        this.setTickRandomly(true);
    }

    @Override
    public int getMaxSpeed(World world) {
        return 20;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, BlockState state, Entity entity) {
        // Only the unpowered case reacts to contact; once the rail is powered, the scheduled ticks
        // take over the checks.
        if (!world.isRemote && !(Boolean) state.getValue(POWERED)) {
            this.updatePoweredState(world, pos, state);
        }

    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        // Random ticks also land here, and the POWERED guard makes them no-ops on an idle rail.
        if (!world.isRemote && (Boolean) state.getValue(POWERED)) {
            this.updatePoweredState(world, pos, state);
        }

    }

    @Override
    public int getWeakPower(BlockAccess access, BlockPos pos, BlockState state, Direction side) {
        return (Boolean) state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockAccess access, BlockPos pos, BlockState state, Direction side) {
        // Strong power is given only when the query's side is UP, while weak power goes to every
        // side.
        return !(Boolean) state.getValue(POWERED) ? 0 : (side == Direction.UP ? 15 : 0);
    }

    private void updatePoweredState(World world, BlockPos pos, BlockState state) {
        boolean booleanValue = (Boolean) state.getValue(POWERED);
        int hasCart = 0;
        if (!this.findEntities(world, pos, EntityMinecart.class).isEmpty()) {
            hasCart = 1;
        }

        // Both transitions write with flag 3 and notify this block's neighbors plus those of the
        // block below, so circuits under the rail see the change.
        if (hasCart != 0 && !booleanValue) {
            world.setBlockState(pos, state.withProperty(POWERED, true), 3);
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.below(), this);
            world.markBlockRangeForRenderUpdate(pos, pos);
        }

        if (hasCart == 0 && booleanValue) {
            world.setBlockState(pos, state.withProperty(POWERED, false), 3);
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.below(), this);
            world.markBlockRangeForRenderUpdate(pos, pos);
        }

        // Rescheduling only while a cart is present ends the tick chain: the last tick finds no
        // cart, clears POWERED and schedules nothing.
        if (hasCart != 0) {
            world.scheduleUpdate(pos, this, this.getMaxSpeed(world));
        }

        world.updateComparatorOutputLevel(pos, this);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        this.updatePoweredState(world, pos, state);
    }

    @Override
    public Property2 getShapeProperty() {
        return SHAPE;
    }

    @Override
    public boolean isPowerSource() {
        return true;
    }

    @Override
    public int getComparatorPower(World world, BlockPos pos) {
        if ((Boolean) world.getBlockState(pos).getValue(POWERED)) {
            // Checks run in order: a spawner cart's power wins, and otherwise the first cart
            // passing EntityFilters.primaryFilter gives its inventory fill level. An unpowered
            // rail or no matching cart gives 0.
            List list = this.findEntities(world, pos, SpawnerMinecart.class);
            if (!list.isEmpty()) {
                return ((SpawnerMinecart) list.get(0)).getSpawner().getSpawnerPower();
            }

            List list1 = this.findEntities(world, pos, EntityMinecart.class, EntityFilters.primaryFilter);
            if (!list1.isEmpty()) {
                return Container.computeFillLevel((Inventory) list1.get(0));
            }
        }

        return 0;
    }

        protected List findEntities(World world, BlockPos pos, final Class c, final Predicate... predicates) {
        // A filter is applied only when exactly one predicate is given; with none, the search is
        // unfiltered.
        AxisAlignedBB box = this.getSearchBox(pos);
        return predicates.length != 1 ? world.getEntitiesWithinAABB(c, box) : world.getEntitiesWithinAABB(c, box, predicates[0]);
    }

    private AxisAlignedBB getSearchBox(BlockPos pos) {
        float offset = 0.2F;
        // The box is inset by 0.2 on the four sides and the top but sits flush with the floor: for
        // pos (10, 64, -3) it spans x 10.2 to 10.8, y 64 to 64.8 and z -2.8 to -2.2.
        return new AxisAlignedBB(pos.getX() + 0.2F, pos.getY(), pos.getZ() + 0.2F, pos.getX() + 1 - 0.2F, pos.getY() + 1 - 0.2F, pos.getZ() + 1 - 0.2F);
    }

    @Override
    public BlockState getBlockById(int i) {
        // The low three bits pick the shape and bit 8 sets the flag, so meta 9 decodes to shape 1,
        // powered.
        return this.getDefaultStateOrNull().withProperty(SHAPE, RailShape.byMetadata(i & 7)).withProperty(POWERED, (i & 8) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        byte i = 0;
        int meta = i | ((RailShape) state.getValue(SHAPE)).getMetadata();
        if ((Boolean) state.getValue(POWERED)) {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, SHAPE, POWERED);
    }
}
