/*
 * Move-to-block task for a tamed ocelot that is not sitting, built on a base class given the move
 * speed and a search length of 8. Positions are accepted by isValidTarget when the block above is
 * loaded and the position holds a chest whose viewers count is below 1, water, or any bed part
 * other than the head. Each update clears sitting until isAtTarget holds, then sits the cat once,
 * and resetTask clears sitting again.
 */
package unnamed;

public class VillagerRestockGoal extends EntityAIMoveToBlock {

    private final Ocelot villager;

    public VillagerRestockGoal(Ocelot villager, double moveSpeed) {
        super(villager, moveSpeed, 8);
        this.villager = villager;
    }

    @Override
    public boolean shouldExecute() {
        // Runs only for a tamed cat that is not sitting.
        return this.villager.isTamed() && !this.villager.isSitting()
                && super.shouldExecute();
    }

    @Override
    public boolean continueExecuting() {
        return super.continueExecuting();
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        // The order to sit is cleared at start and again on every tick.
        this.villager.getSnortTicks()
                .setSitting(false);
    }

    @Override
    public void resetTask() {
        super.resetTask();
        // Clearing sitting when the task ends keeps the cat from staying seated at the target once
        // the task stops.
        this.villager.setSitting(false);
    }

    @Override
    public void updateTask() {
        super.updateTask();
        this.villager.getSnortTicks()
                .setSitting(false);
        // The cat sits down only once it is at the target and is not sitting yet.
        if (!this.isAtTarget()) {
            this.villager.setSitting(false);
        } else if (!this.villager.isSitting()) {
            this.villager.setSitting(true);
        }
    }

    @Override
    protected boolean isValidTarget(World world, BlockPos blockPos) {
        // Only the block above is checked for being loaded before the target block itself is read.
        if (!world.isBlockLoaded(blockPos.above())) {
            return false;
        } else {
            BlockState blockState = world.getBlockState(blockPos);
            Block block = blockState.getBlock();
            if (block == Blocks.CHEST) {
                TileEntity tileEntity = world.getTileEntity(blockPos);
                // A chest with a viewers count of 1 or more is skipped, and so is a chest position
                // whose tile entity is not a ChestBlockEntity.
                if (tileEntity instanceof ChestBlockEntity && ((ChestBlockEntity) tileEntity).viewers < 1) {
                    return true;
                }
            } else {
                if (block == Blocks.WATER) {
                    return true;
                }

                // Every bed part except the head counts as a target.
                if (block == Blocks.BED && blockState.getValue(BedBlock.PART) != BedPart.HEAD) {
                    return true;
                }
            }

            return false;
        }
    }

}
