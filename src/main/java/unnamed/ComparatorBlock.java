/*
 * Computes a comparator's output strength and keeps it in a SignalBlockEntity tile at the block's
 * own position. getPowerOnSides reads the rear input from the block ahead, or from the block two
 * ahead, or from a single ItemFrame there, and getOutputSignal combines it with the inherited side
 * input according to MODE. scheduleUpdate, scheduledTick and onBlockActivated all feed into
 * updateOutput, which stores the new value in the tile, adjusts POWERED and calls updateOutputs.
 * getMaxSignal then reports the stored value rather than recomputing it. The metadata packs facing
 * with POWERED as bit 8 and SUBTRACT as bit 4.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ComparatorBlock extends DiodeBlock implements PlantFeature {

    public static final BooleanProperty POWERED =
            BooleanProperty.create("powered"); // true if this comparator is
                                            // currently powered, false
                                            // otherwise
    public static final PropertyEnum MODE =
            PropertyEnum.create(
                    "mode",
                    ComparatorMode.class); // the mode of this comparator,
                                           // either COMPARE or SUBTRACT

    public ComparatorBlock(boolean powered) {
        super(powered);
        // The default state starts in COMPARE mode and unpowered, which matches what
        // getStateForPlacement gives a newly placed block.
        setDefaultState(
                blockState.getBaseState()
                        .withProperty(FACING, Direction.NORTH)
                        .withProperty(POWERED, false)
                        .withProperty(MODE, ComparatorMode.COMPARE));
        // This sets the inherited tileEntity flag, but the SignalBlockEntity itself is only
        // created in onAdded.
        tileEntity = true;
    }

    @Override
    public Item getPlacementState(
            BlockState state,
            Random random,
            int fortune) { // always returns the comparator item
        return Items.COMPARATOR;
    }

    @Override
    public Item // Gets the item as you'd pick the block with middle-mouse
            getPickBlock(World world, BlockPos pos) {
        return Items.COMPARATOR;
    }

    @Override
    protected int getDelay(
            BlockState state) { // delay of this diode in ticks
        // The delay is a fixed two ticks whatever the state, and delayFor passes the same value
        // on.
        return 2;
    }

    @Override
    protected BlockState
            getOnState( // returns the state this block should have
            BlockState state) { // if its power state is set to "powered"
        Boolean powered = (Boolean) state.getValue(POWERED);
        ComparatorMode mode = (ComparatorMode) state.getValue(MODE);
        Direction facing = (Direction) state.getValue(FACING);
        // The facing, POWERED and MODE values are copied onto the powered block's default state,
        // so swapping blocks keeps the orientation and mode.
        return Blocks.POWERED_COMPARATOR
                .getDefaultStateOrNull()
                .withProperty(FACING, facing)
                .withProperty(POWERED, powered)
                .withProperty(MODE, mode);
    }

    @Override
    protected BlockState
            getOffState( // returns the state this block should have
            BlockState state) { // if its power state is set to "unpowered"
        Boolean powered = (Boolean) state.getValue(POWERED);
        ComparatorMode mode = (ComparatorMode) state.getValue(MODE);
        Direction facing = (Direction) state.getValue(FACING);
        // This mirrors getOnState but targets the unpowered block, so the two methods swap between
        // the block variants without losing properties.
        return Blocks.UNPOWERED_COMPARATOR
                .getDefaultStateOrNull()
                .withProperty(FACING, facing)
                .withProperty(POWERED, powered)
                .withProperty(MODE, mode);
    }

    @Override
    protected boolean
            isComparatorMode( // returns whether this block counts as
            BlockState state) { // powered
        return comparatorMode || (Boolean) state.getValue(POWERED);
    }

    @Override
    protected int getMaxSignal(
            BlockAccess world,
            BlockPos pos,
            BlockState
                    state) { // Gets the signal the comparator has as a number
        TileEntity tile = world.getTileEntity(pos);
        // The cached value in the tile is returned, not a fresh calculation, so neighbours see a
        // change only after updateOutput has stored it; with no SignalBlockEntity the result is 0.
        return tile instanceof SignalBlockEntity
                ? ((SignalBlockEntity) tile).getOutputSignal()
                : 0;
    }

    private int getOutputSignal(
            World world,
            BlockPos pos,
            BlockState
                    state) { // the strength the comparator should currently put
        // out
        return state.getValue(MODE) == ComparatorMode.SUBTRACT
                ? Math.max(
                        getPowerOnSides(world, pos, state)
                                - getInputPowerFromSides(world, pos, state),
                        0)
                : getPowerOnSides(world, pos, state);
    }

    @Override
    protected boolean
            shouldBePowered( // determines whether the block should be
                             // "powered", based on its input strength
                             // compared to the signal level on its side
            // inputs
            World world, BlockPos pos, BlockState state) {
        // A rear input of 15 or more is always powered and 0 is never powered; only the values in
        // between look at the side input. For example, rear 7 with side 3 gives true, rear 7 with
        // side 9 gives false, and rear 7 with side 0 gives true.
        int i = getPowerOnSides(world, pos, state);

        if (i >= 15) return true;
        else if (i == 0) return false;
        else {
            int j = getInputPowerFromSides(world, pos, state);
            return j == 0 ? true : (i >= j ? true : false);
        }
    }

    @Override
    protected int
            getPowerOnSides(
                    World world,
                    BlockPos pos,
                    BlockState
                            state) { // gets the input strength from the block
                                     // in the facing direction, including
                                     // comparator input overrides
        int i = super.getPowerOnSides(world, pos, state);
        Direction facing = (Direction) state.getValue(FACING);
        BlockPos block1Pos = pos.relative(facing);
        Block block1 = world.getBlockState(block1Pos).getBlock();

        // The block directly ahead wins if it has an input override. The block two ahead is only
        // looked at when the first reading is below 15 and the front block passes canRenderInPass.
        if (block1.hasComparatorInputOverride())
            i = block1.getComparatorInputOverride(world, block1Pos);
        else if (i < 15 && block1.canRenderInPass()) {

            // With a reading of 3 and a block two ahead that has an override of 10, the result
            // becomes 10. If that space is air instead, a matching ItemFrame supplies the value.
            block1Pos = block1Pos.relative(facing);
            block1 = world.getBlockState(block1Pos).getBlock();

            if (block1.hasComparatorInputOverride())
                i = block1.getComparatorInputOverride(world, block1Pos);
            else if (block1.getMaterial() == Material.AIR) {
                ItemFrame tile =
                        getComparatorTile(world, facing, block1Pos);

                if (tile != null) i = tile.getOutputSignal();
            }
        }

        return i;
    }

    private ItemFrame getComparatorTile(
            World world,
            Direction facing,
            BlockPos
                    pos) { // gets the single matching entity inside the block
                           // space at this position, or null if there is not
                           // exactly one
        List list =
                world.getEntitiesWithinAABB(
                        ItemFrame.class,
                        new AxisAlignedBB(
                                pos.getX(),
                                pos.getY(),
                                pos.getZ(),
                                pos.getX() + 1,
                                pos.getY() + 1,
                                pos.getZ() + 1),
                        new BlockStatePredicate2(this, facing));
        // Zero frames or two or more frames both give null, so getPowerOnSides keeps its earlier
        // reading in those cases.
        return list.size() == 1 ? (ItemFrame) list.get(0) : null;
    }

    @Override
    public boolean onBlockActivated(
            World
                    world, // used when a player attempts to interact with a
                           // diode
            BlockPos pos,
            BlockState state,
            Player player,
            Direction side,
            float hitX,
            float hitY,
            float hitZ) {

        // Players without allowEdit leave the block unchanged and the method returns false.
        if (player.capabilities.allowEdit) {
            // Cycling MODE toggles between COMPARE and SUBTRACT, and the click sound gets a
            // slightly higher pitch when the new mode is SUBTRACT.
            BlockState comparator = state.cycleProperty(MODE);
            world.playSound(
                    pos.getX() + 0.5D,
                    pos.getY() + 0.5D,
                    pos.getZ() + 0.5D,
                    "random.click",
                    0.3F,
                    comparator.getValue(MODE) == ComparatorMode.SUBTRACT
                            ? 0.55F
                            : 0.5F);
            world.setBlockState(pos, comparator, 2);
            // The output is recomputed with the new state, so the stored signal follows the new
            // mode right away instead of waiting for a tick.
            updateOutput(world, pos, comparator);
            return true;
        }
        return false;
    }

    @Override
    protected void scheduleUpdate(
            World world,
            BlockPos pos,
            BlockState state) { // used when the diode's power state should
                                 // update
        if (!world.isUpdateScheduled(pos, this)) {
            int i = getOutputSignal(world, pos, state);
            TileEntity tileEntity = world.getTileEntity(pos);
            int j =
                    tileEntity instanceof SignalBlockEntity
                            ? ((SignalBlockEntity) tileEntity)
                                    .getOutputSignal()
                            : 0;

            // An event is queued when the recomputed output differs from the stored one, or when
            // the powered check disagrees with shouldBePowered. Only its last argument depends on
            // isLockedByOther.
            if (i != j || isComparatorMode(state) != shouldBePowered(world, pos, state))
                if (isLockedByOther(world, pos, state))
                    world.addBlockEvent(pos, this, 2, -1);
                else world.addBlockEvent(pos, this, 2, 0);
        }
    }

    private void updateOutput(
            World world,
            BlockPos pos,
            BlockState
                    state) { // stores the new output signal, updates the
                             // powered state and notifies the neighbours
        int i = getOutputSignal(world, pos, state);
        TileEntity tile = world.getTileEntity(pos);
        // When there is no SignalBlockEntity, k stays 0, so any non-zero new output counts as a
        // change.
        int k = 0;

        if (tile instanceof SignalBlockEntity) {
            SignalBlockEntity tileentitycomparator =
                    (SignalBlockEntity) tile;
            k = tileentitycomparator.getOutputSignal();
            tileentitycomparator.setOutputSignal(i);
        }

        // In COMPARE mode this branch runs even when the output has not changed, so POWERED is
        // checked again and neighbours are notified every time. In SUBTRACT mode it runs only when
        // the value differs.
        if (k != i || state.getValue(MODE) == ComparatorMode.COMPARE) {
            boolean shouldBe = shouldBePowered(world, pos, state);
            boolean is = isComparatorMode(state);

            // POWERED is written only when it disagrees with shouldBePowered, so a state that
            // already matches is not rewritten.
            if (is && !shouldBe)
                world.setBlockState(
                        pos, state.withProperty(POWERED, false), 2);
            else if (!is && shouldBe)
                world.setBlockState(pos, state.withProperty(POWERED, true), 2);
            updateOutputs(world, pos, state);
        }
    }

    @Override
    public void scheduledTick(
            World world,
            BlockPos pos,
            BlockState state,
            Random random) { // fired when a scheduled tick is processed
        // When the inherited comparatorMode flag is set, the block is first replaced by its
        // unpowered variant with POWERED true, and then the output is refreshed.
        if (comparatorMode)
            world.setBlockState(
                    pos, getOffState(state).withProperty(POWERED, true), 4);
        updateOutput(world, pos, state);
    }

    @Override
    public void onAdded(
            World world,
            BlockPos pos,
            BlockState
                    state) { // creates the tile entity once this block is
                             // added
        super.onAdded(world, pos, state);
        // A fresh SignalBlockEntity is attached after super.onAdded, which is what getMaxSignal
        // and updateOutput later read from and write to.
        world.setTileEntity(pos, createFeature(world, 0));
    }

    @Override
    public void onRemove(
            World world,
            BlockPos pos,
            BlockState
                    state) { // removes the tile entity and notifies the
                             // neighbours
        super.onRemove(world, pos, state);
        // The tile is removed before updateOutputs, so neighbours that read this position
        // afterwards find no stored signal and get 0 from getMaxSignal.
        world.removeTileEntity(pos);
        updateOutputs(world, pos, state);
    }

    @Override
    public boolean triggerEvent(
            World world,
            BlockPos
                    pos, // passes the event on to the tile entity
            BlockState
                    state,
            int
                    id,
            int
                    param) {
        super.triggerEvent(world, pos, state, id, param);
        TileEntity tile = world.getTileEntity(pos);
        // The event goes to the tile as well, and the return value is false when the position has
        // no tile entity.
        return tile == null ? false : tile.receiveClientEvent(id, param);
    }

    @Override
    public TileEntity createFeature(World world, int id) {
        return new SignalBlockEntity();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // POWERED comes from bit 8 and SUBTRACT from bit 4 of meta, while the facing is taken from
        // byHorizontalIndex applied to the whole meta value.
        return getDefaultStateOrNull()
                .withProperty(FACING, Direction.byHorizontalIndex(meta))
                .withProperty(POWERED, (meta & 8) > 0)
                .withProperty(
                        MODE,
                        (meta & 4) > 0
                                ? ComparatorMode.SUBTRACT
                                : ComparatorMode.COMPARE);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int i = 0;
        // Facing, POWERED bit 8 and SUBTRACT bit 4 are packed together, so a facing index of 2
        // that is powered in SUBTRACT mode gives 2 | 8 | 4 = 14.
        i = i | ((Direction) state.getValue(FACING)).getHorizontalIndex();

        if ((Boolean) state.getValue(POWERED)) i |= 8;

        if (state.getValue(MODE) == ComparatorMode.SUBTRACT) i |= 4;

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container must list every property that the state methods above set or read: FACING,
        // MODE and POWERED.
        return new BlockStateContainer(this, FACING, MODE, POWERED);
    }

    @Override
    public BlockState
            getStateForPlacement( // fired when this block is placed
            World world,
            BlockPos pos,
            Direction side,
            float hitX,
            float hitY,
            float hitZ,
            int meta,
            LivingEntity placer) {
        // The comparator faces the opposite way to the placer and always starts unpowered in
        // COMPARE mode, whatever meta or hit position is passed in.
        return getDefaultStateOrNull()
                .withProperty(FACING, placer.getHorizontalFacing().getOpposite())
                .withProperty(POWERED, false)
                .withProperty(MODE, ComparatorMode.COMPARE);
    }

    /** The comparator's delay, as getDelay gives it. */
    @Override
    protected int delayFor(BlockState state) {
        return this.getDelay(state);
    }
}
