/*
 * Base for a flat redstone component that reads the signal of the neighbor in its facing direction
 * and swaps between on and off states after a delay supplied by subclasses. Neighbor changes enter
 * through notifyNeighbors: an unsupported block is reset and announces itself to all six
 * neighbors, otherwise scheduleOutputUpdate queues a tick whose priority depends on the mode and
 * on a diode behind it. scheduledTick then writes the on or off state. The final comparatorMode
 * flag, fixed per instance, decides tick behavior, output strength and which neighbors get
 * notified.
 */
package unnamed;

import java.util.Random;

public abstract class DiodeBlock extends DirectionalBlock
{
    /**
     * Set once in the constructor; read by scheduledTick, scheduleOutputUpdate, getInputSignal and
     * notifyAllSides, so one subclass instance behaves the same way for its whole life.
     */
    protected final boolean comparatorMode;

    protected DiodeBlock(boolean comparatorMode)
    {
        super(BlockProperties.CIRCUITS);
        this.comparatorMode = comparatorMode;
        // Full-width footprint but only one eighth of a block tall (0.125).
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos pos)
    {
        // Support below is checked first; only then is the superclass placement rule consulted.
        // canStay repeats just the support test and is what notifyNeighbors uses to decide whether
        // the block must be reset.
        return World.hasSolidSupport(world, pos.below()) ? super.canPlaceAt(world, pos) : false;
    }

    public boolean canStay(World world, BlockPos pos)
    {
        return World.hasSolidSupport(world, pos.below());
    }

    //Это происходит, когда блок обновляется со случайной задержкой.
    @Override
    public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random)
    {
    }

    @Override
    public void scheduledTick(World worldIn, BlockPos pos, BlockState state, Random rand)
    {
        // Nothing changes while isLocked reports true; in this class it always returns false, so
        // subclasses decide locking.
        if (!this.isLocked(worldIn, pos, state))
        {
            boolean flag = this.shouldBePowered(worldIn, pos, state);

            // In comparator mode only the unpowered case acts, writing the off state; a powered
            // input leaves the state untouched here.
            if (this.comparatorMode && !flag)
            {
                worldIn.setBlockState(pos, this.getOffState(state), 2);
            }
            else if (!this.comparatorMode)
            {
                worldIn.setBlockState(pos, this.getOnState(state), 2);

                if (!flag)
                {
                    // Without comparator mode the block is switched on unconditionally, and if the
                    // input is already gone another update is queued after getDelay ticks with
                    // priority -1.
                    worldIn.scheduleBlockUpdate(pos, this.getOnState(state).getBlock(), this.getDelay(state), -1);
                }
            }
        }
    } 
    
    /**
     Соединяется со всеми сторонами, кроме верха и низа.
     */
    @Override
    public boolean canConnectRedstone(BlockAccess level, BlockPos pos, Direction facing)
    {
        // Only the four horizontal sides accept redstone connections; up and down are refused.
        if (facing.getAxis() != Axis.Y)
        {
            return true;
        }
            return false;
    }

    protected boolean isComparatorMode(BlockState state)
    {
     return this.comparatorMode;
    }
    @Override
    public int getSignal(BlockAccess level, BlockPos pos, BlockState state, Direction facing)
    {
        return this.getInputSignal(level, pos, state, facing);
    }

    /**
     Выдаёт максимальный сигнал только в ту сторону, куда смотрит блок, и только при включённом comparatorMode.
     */
    @Override
    public int getInputSignal(BlockAccess level, BlockPos pos, BlockState state, Direction facing)
    {
        // Example: comparator mode on, FACING north, asked for north gives getMaxSignal (15); any
        // other side, or mode off, gives 0.
        return !this.isComparatorMode(state) ? 0 : (state.getValue(FACING) == facing ? this.getMaxSignal(level, pos, state) : 0);
    }

    /**
     * Если блок больше не может стоять, сбрасывает его и оповещает соседей, иначе планирует обновление выхода.
     */
    @Override
    public void notifyNeighbors(World world, BlockPos pos, BlockState state, Block sourceBlock)
    {
        if (!this.canStay(world, pos))
        {
            // The output is forced to 0 before the block is dirtied and its six neighbors are
            // told, so they read the dropped signal.
            this.updateSignalState(world, pos, state, 0);
            world.markBlockDirty(pos);
             Direction[] directions = Direction.values();
           
            for (Direction direction : directions)
            {
                world.notifyBlock(pos.relative(direction), this);
            }
        }
        else
        {
            this.scheduleOutputUpdate(world, pos, state);
        }
    }

    /**
     * Запланировать обновление блока, если вход или выход диода не совпадают.
     */
    protected void scheduleOutputUpdate(World world, BlockPos pos, BlockState state)
    {
        if (!this.isLocked(world, pos, state))
        {
            boolean flag = this.shouldBePowered(world, pos, state);

            // Schedules only when the input state differs from the mode (comparator mode with no
            // input, or normal mode with input), and never when an update for this block is
            // already queued, so repeated neighbor changes do not stack ticks.
            if ((this.comparatorMode && !flag || !this.comparatorMode && flag) && !world.isUpdateScheduled(pos, this))
            {
                
                 // Priority is -3 when a diode behind locks this one, otherwise -2 in comparator
                 // mode and -1 in normal mode.
                 int priority = -1;

                if (this.isLockedByOther(world, pos, state))
                {
                    priority = -3;
                }
                else if (this.comparatorMode)
                {
                    priority = -2;
                }

                world.scheduleBlockUpdate(pos, this, this.delayFor(state), priority);
            }
        }
    }

    public boolean isLocked(BlockAccess level, BlockPos pos, BlockState state)
    {
        return false;
    }

    /**
     * Есть ли сигнал на входе?
     */
    protected boolean shouldBePowered(World world, BlockPos pos, BlockState state)
    {
        return this.getPowerOnSides(world, pos, state) > 0;
    }

    /**
     * Получить уровень сигнала от соседа в ту сторону, куда смотрит блок
     */
    protected int getPowerOnSides(World world, BlockPos pos, BlockState state)
    {
         Direction facing = (Direction)state.getValue(FACING);
         // The sampled neighbor sits one step along FACING, and the same facing is passed to
         // getRedstonePower.
         BlockPos neighborPos = pos.relative(facing);
        int power = world.getRedstonePower(neighborPos, facing);

        if (power >= 15)
        {
            // A reading of 15 or more returns early without loading the neighbor's block state.
            return power;
        }
        else
        {
             BlockState neighborState = world.getBlockState(neighborPos);
            // Otherwise a redstone wire's POWER property can raise the value; for example power 3
            // next to wire at POWER 7 yields 7.
            return Math.max(power, neighborState.getBlock() == Blocks.REDSTONE_WIRE ? ((Integer)neighborState.getValue(RedstoneWireBlock.POWER)) : 0);
        }
    }

    /**
     * Возвращает наибольший сигнал, полученный с боковых сторон диода
     */
    protected int getInputPowerFromSides(BlockAccess level, BlockPos pos, BlockState state)
    {
         Direction facing = (Direction)state.getValue(FACING);
         Direction left = facing.rotateY();
         Direction right = facing.rotateCounterClockwise();
         // The two sides perpendicular to FACING are sampled and the stronger one wins.
         return Math.max(this.getInputPowerFrom(level, pos.relative(left), left), this.getInputPowerFrom(level, pos.relative(right), right));
    }

    /**
     * Возвращает вход из указанного блока
     */
    protected int getInputPowerFrom(BlockAccess level, BlockPos pos, Direction facing)
    {
         BlockState neighborState = level.getBlockState(pos);
         Block block = neighborState.getBlock();
        // A neighbor counts only if isNeighborAllowed accepts it; a wire then reports its POWER
        // property, any other block its signal toward the given facing.
        return isNeighborAllowed(block) ? (block == Blocks.REDSTONE_WIRE ? ((Integer)neighborState.getValue(RedstoneWireBlock.POWER)) : level.getSignalAt(pos, facing)) : 0;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos,  Direction facing, float hitX, float hitY, float hitZ, int meta,  LivingEntity placer)
    {
        // The block faces away from the placer, opposite to the placer's own facing.
        return this.getDefaultStateOrNull().withProperty(FACING, placer.getFacing().getOpposite());
    }

    /**
     * При установке сразу планирует тик, если на входе уже есть сигнал.
     */
    @Override
    public void updatePower(World world, BlockPos pos, BlockState state, LivingEntity entity,  ItemStack source)
    {
        if (this.shouldBePowered(world, pos, state))
        {
            // A tick one step later is queued if input is already present when the block is set
            // down.
            world.scheduleBlockTick(pos, this, 1);
        }
    }

    @Override
    public void onAdded(World world, BlockPos pos, BlockState state)
    {
        this.updateOutputs(world, pos, state);
    }

    protected void updateOutputs(World world, BlockPos pos, BlockState state)
    {
         Direction facing = (Direction)state.getValue(FACING);
         // Updates go to the block behind the component, opposite to FACING, and then to that
         // block's neighbors.
         BlockPos neighborPos = pos.relative(facing.getOpposite());
        world.updateNeighbors(neighborPos, this);
        world.notifyNeighborsOfStateChange(neighborPos, this, facing);
    }

    /**
     * При включённом comparatorMode оповещает всех соседей, затем вызывает родительскую реализацию.
     */
    @Override
    public void notifyAllSides(World world, BlockPos pos, BlockState state)
    {
        if (this.comparatorMode)
        {
             // In comparator mode all six neighbors are notified before the superclass runs its
             // own notification.
             Direction[] directions = Direction.values();
            
            for (Direction direction : directions)
            {
                world.notifyBlock(pos.relative(direction), this);
            }
        }
           super.notifyAllSides(world, pos, state);
    }

    @Override
    public boolean isSignalSource()
    {
        return false;
    }

    protected boolean isNeighborAllowed(Block block)
    {
        // Only blocks that report a tile entity can feed side input.
        return block.hasTileEntity();
    }

    /**
     * @return максимальный сигнал, который может выдавать блок
     */
    protected int getMaxSignal(BlockAccess level, BlockPos pos, BlockState state)
    {
        return 15;
    }

    /**
     * Возвращает, является ли блок сейчас диодом
     */
    public static boolean isDiodeBlock(Block block)
    {
        // A block counts as a diode if the repeater or comparator instance recognises it through
        // its on or off state.
        return Blocks.REPEATER.isDiodeState(block) || Blocks.COMPARATOR.isDiodeState(block);
    }

    /**
     * Возвращает, является ли блок диодом, определяется по включенному/выключенному состоянию диода
     */
    public boolean isDiodeState(Block block)
    {
        // Compares against the blocks behind the on and off forms of the default state, so either
        // form matches.
        return block == this.getOnState(this.getDefaultStateOrNull()).getBlock() || block == this.getOffState(this.getDefaultStateOrNull()).getBlock();
    }

    /**
     Проверяет, заблокирован ли данный диод встречным диодом (ретранслятором)
     */
    public boolean isLockedByOther(World world,  BlockPos pos, BlockState state)
    {
         Direction opposite = ((Direction)state.getValue(FACING)).getOpposite();
         BlockPos neighborPos = pos.relative(opposite);
        // Looks at the block behind (opposite to FACING); if it is a diode, this one is locked
        // unless that diode's FACING equals that opposite direction. Example: facing north, the
        // south neighbor is checked and locks unless it faces south.
        return isDiodeBlock(world.getBlockState(neighborPos).getBlock()) ? world.getBlockState(neighborPos).getValue(FACING) != opposite : false;
    }

    protected int getDelay(BlockState state)
    {
      // Delegates to delayFor, so subclasses set one delay for both the scheduledTick follow-up
      // and scheduleOutputUpdate.
      return this.delayFor(state);
    }

    /**
     Задержка до обновления блока
     */
    protected abstract int delayFor(BlockState state);

    /**
     * The on and off forms drive scheduledTick and the diode identity checks.
     */
    protected abstract BlockState getOnState(BlockState state);

    protected abstract BlockState getOffState(BlockState state);

    @Override
    public boolean isDiode(Block block)
    {
      return this.isDiodeState(block);
    }

    @Override
    public  RenderLayer getRenderLayer()
    {
        return  RenderLayer.CUTOUT;
    }
}
