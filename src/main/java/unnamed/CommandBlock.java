/*
 * Gives a block a single triggered flag and drives a tile entity from it. updateTriggered reacts
 * only to the rising edge of redstone power by setting the flag and scheduling a block update. The
 * falling edge clears the flag. randomTick and right-clicks both run the tile entity's buffer: the
 * first through the world, the second through the player. Comparators read the buffer's success
 * count. Metadata stores the flag in bit 0.
 */
package unnamed;

import java.util.Random;

public class CommandBlock extends AbstractPlantBlock {
    /**
     * Remembers that power was already seen, so that a block which stays powered does not schedule
     * a second update.
     */
    public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");

    public CommandBlock() {
        super(Material.IRON);
        this.setDefaultState(this.blockState.getBaseState().withProperty(TRIGGERED, Boolean.valueOf(false)));
    }

    @Override
    public TileEntity createFeature(World world, int meta) {
        return new CommandBlockEntity();
    }

    @Override
    public void updateTriggered(World world, BlockPos pos, BlockState state, Block block) {
        // State changes happen only on the server; the client call returns without touching
        // anything.
        if(!world.isRemote) {
            boolean powered = world.isBlockPowered(pos);
            boolean triggered = ((Boolean)state.getValue(TRIGGERED)).booleanValue();
            // Rising edge: power going from off to on sets the flag and schedules one update after
            // getTickRate, which is 1. Later calls while still powered see triggered already true
            // and do nothing.
            if(powered && !triggered) {
                world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(true)), 4);
                world.scheduleUpdate(pos, this, this.getTickRate(world));
            } else if(!powered && triggered) {
                world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(false)), 4);
            }
        }

    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        TileEntity tile = world.getTileEntity(pos);
        // Null or another tile entity type fails instanceof, so nothing runs.
        if(tile instanceof CommandBlockEntity) {
            ((CommandBlockEntity)tile).getBuffer().trigger(world);
            // Neighbours get notified after the buffer runs, so blocks reading
            // getComparatorInputOverride can react to the new success count.
            world.notifyNeighborsOfStateChange(pos, this);
        }

    }

    @Override
    public int getTickRate(World world) {
        return 1;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.getTileEntity(pos);
        // Without a matching tile entity the activation reports false; otherwise the buffer's own
        // result is returned.
        return tile instanceof CommandBlockEntity?((CommandBlockEntity)tile).getBuffer().trigger(player):false;
    }

    @Override
    public boolean isOpaqueCube() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        TileEntity tile = world.getTileEntity(pos);
        // Comparator strength is the buffer's success count, or 0 when no matching tile entity
        // exists.
        return tile instanceof CommandBlockEntity?((CommandBlockEntity)tile).getBuffer().getSuccessCount():0;
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        TileEntity tile = world.getTileEntity(pos);
        // Without a matching tile entity the stack's name and the feedback rule are ignored.
        if(tile instanceof CommandBlockEntity) {
            CommandBlockLogic logic = ((CommandBlockEntity)tile).getBuffer();
            // The custom name is copied on both sides, but output tracking is set only server-side
            // from the "sendCommandFeedback" rule.
            if(stack.hasDisplayName()) {
                logic.setCustomName(stack.getDisplayName());
            }

            if(!world.isRemote) {
                logic.setTrackOutput(world.getGameRules().getBoolean("sendCommandFeedback"));
            }
        }

    }

    /**
     * Both overloads return constants; the Random argument is never read.
     */
    @Override
    public int getPlantDelay(Random random) {
        return 0;
    }

    @Override
    public int getPlantDelay() {
        return 3;
    }

    @Override
    public BlockState getBlockById(int i) {
        // Only bit 0 is read, for example 3 gives triggered and 2 gives untriggered.
        return this.getBaseState().withProperty(TRIGGERED, Boolean.valueOf((i & 1) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        byte i = 0;
        // Inverse of getBlockById: triggered gives 1 and untriggered 0, so the two round-trip.
        int i1 = i | (((Boolean)state.getValue(TRIGGERED)).booleanValue()?1:0);
        return i1;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TRIGGERED);
    }

    @Override
    public BlockState getPlacedState(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // Placement ignores meta and always starts untriggered, so an already powered spot fires
        // on the next updateTriggered.
        return this.getBaseState().withProperty(TRIGGERED, Boolean.valueOf(false));
    }
}
