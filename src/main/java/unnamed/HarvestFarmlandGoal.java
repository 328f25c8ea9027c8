package unnamed;

/**
 * Two-phase farm goal: phase 0 harvests a mature crop, phase 1 plants on an empty spot; -1 means
 * no phase chosen yet.
 */
public class HarvestFarmlandGoal extends EntityAIMoveToBlock {
    /**
     * Villager AI owner
     */
    private final Villager villager;

    /**
     * Whether the villager can replant
     */
    private boolean hasTool;

    /**
     * Whether the villager can break crops
     */
    private boolean canBreak;

    /**
     * Villager farming phase: 0=break crops, 1=replant
     */
    private int phase;

    /**
     * Created this AI object with a speed for walking to blocks
     *
     * @param villager Villager this AI is for
     * @param speed Movement speed when walking to the block
     */
    public HarvestFarmlandGoal(final Villager villager, final double speed) {
        super(villager, speed, 16);
        this.villager = villager;
    }

    /**
     * Whether the AI should execute, which it does when the villager is
     * capable of doing farmland work.
     *
     * @return {@code true} if the AI should execute
     */
    @Override
    public boolean shouldExecute() {
        // Flags and phase are re-read only once the cooldown has run out; otherwise the earlier
        // values carry into the target search.
        if (this.cooldown <= 0) {
            if (!this.villager.world.getGameRules().getBoolean("mobGriefing")) {
                return false;
            }

            // Can the villager work on this
            this.phase = -1;
            this.hasTool = villager.hasPlantableItem();
            this.canBreak = villager.wantsMoreFood();
        }

        return super.shouldExecute();
    }

    /**
     * Whether to continue executing, which may be false when a farm plot
     * could not be found
     *
     * @return {@code true} If the task should continue to execute
     */
    @Override
    public boolean continueExecuting() {
        // A phase of -1 ends the task even if the base goal would keep going.
        if (this.phase >= 0) {
            if (super.continueExecuting()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called when this AI task starts executing
     */
    @Override
    public void startExecuting() {
        super.startExecuting();
    }

    /**
     * Called when this AI task stops executing
     */
    @Override
    public void resetTask() {
        super.resetTask();
    }

    /**
     * Called every tick to update the current task,
     */
    @Override
    public void updateTask() {
        super.updateTask();

        this.villager.getLookHelper().setLookPosition(
                this.target.getX() + 0.5,
                this.target.getY() + 1,
                this.target.getZ() + 0.5,
                10.0F,
                this.villager.getVerticalFaceSpeed());

        // At the right location, replant or remove crops
        if (this.isAtTarget()) {
            final World world = this.villager.world;
            // The target is the lower block; the crop or empty spot sits one above it.
            final BlockPos pos = this.target.above();
            final BlockState state = world.getBlockState(pos);
            final Block block = state.getBlock();

            // Remove crop, or place the farmland item
            if (this.phase == 0 && block instanceof CropsBlock
                    && ((Integer) state.getValue(CropsBlock.AGE))
                            .intValue() == 7) {
                world.harvestBlock(pos, true);
            } else if (this.phase == 1 && block == Blocks.AIR) {
                // Search for seeds and plant those in the farmland
                boolean planted;
                final Inventory inventory = this.villager.getInventory();
                int i = 0;
                // Plants from the first slot holding wheat seeds, potato or carrot, using one
                // item, then stops.
                while (i < inventory.getSize()) {
                    final ItemStack stack = inventory.getStackInSlot(i);
                    planted = false;
                    if (stack != null) {
                        if (stack.getItem() == Items.WHEAT_SEEDS) {
                            world.setBlockState(pos,
                                    Blocks.WHEAT.getDefaultStateOrNull(),
                                    3);
                            planted = true;
                        } else if (stack.getItem() == Items.POTATO) {
                            world.setBlockState(pos,
                                    Blocks.POTATOES.getDefaultStateOrNull(),
                                    3);
                            planted = true;
                        } else if (stack.getItem() == Items.CARROT) {
                            world.setBlockState(pos,
                                    Blocks.CARROTS.getDefaultStateOrNull(),
                                    3);
                            planted = true;
                        }
                    }
                    if (planted) {
                        --stack.count;
                        if (stack.count <= 0) {
                            inventory.setInventorySlotContents(i, null);
                        }

                        break;
                    }
                    ++i;
                }
            }

            // Done
            this.phase = -1;
            this.cooldown = 10;
        }
    }

    /**
     * Is the target position valid.
     *
     * @param world world to check in
     * @param pos position to check
     * @return {@code true} if the position is a valid target
     */
    @Override
    protected boolean isValidTarget(final World world, final BlockPos pos) {
        if (world.getBlockState(pos).getBlock() == Blocks.FARMLAND) {
            // Check the block above
            final BlockState state = world.getBlockState(pos.above());
            final Block block = state.getBlock();
            if (block instanceof CropsBlock
                    && ((Integer) state.getValue(CropsBlock.AGE))
                            .intValue() == 7
                    && this.canBreak && (this.phase == 0 || this.phase < 0)) {
                // Checking a target also sets the phase that updateTask acts on.
                this.phase = 0;
                return true;
            } else if (block == Blocks.AIR && this.hasTool
                    && (this.phase == 1 || this.phase < 0)) {
                this.phase = 1;
                return true;
            }
        }
        return false;
    }
}
