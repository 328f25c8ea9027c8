package unnamed;

public class VillagerRestockGoal extends MoveToTargetGoal {

    private final Ocelot villager;

    public VillagerRestockGoal(Ocelot villager, double moveSpeed) {
        super(villager, moveSpeed, 8);
        this.villager = villager;
    }

    @Override
    public boolean shouldExecute() {
        // Runs only when getProfession is true and breeding is not allowed.
        return this.villager.getProfession() && !this.villager.isBreedingAllowed()
                && super.shouldExecute();
    }

    @Override
    public boolean continueExecuting() {
        return super.continueExecuting();
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        // The pending flag is cleared at start and again on every tick.
        this.villager.setRestockPending()
                .setPending(false);
    }

    @Override
    public void resetTask() {
        super.resetTask();
        this.villager.checkRestock(false);
    }

    @Override
    public void updateTask() {
        super.updateTask();
        this.villager.setRestockPending()
                .setPending(false);
        // checkRestock passes true only once the villager is at the target and breeding is still
        // not allowed.
        if (!this.isAtTarget()) {
            this.villager.checkRestock(false);
        } else if (!this.villager.isBreedingAllowed()) {
            this.villager.checkRestock(true);
        }
    }

    @Override
    protected boolean isValidTarget(World world, BlockPos blockPos) {
        // The block above the target must be loaded.
        if (!world.isBlockLoaded(blockPos.above())) {
            return false;
        } else {
            BlockState blockState = world.getBlockState(blockPos);
            Block block = blockState.getBlock();
            if (block == Blocks.CHEST) {
                TileEntity tileEntity = world.getTileEntity(blockPos);
                // A chest counts only while no player has it open.
                if (tileEntity instanceof MinecartChest && ((MinecartChest) tileEntity).viewers < 1) {
                    return true;
                }
            } else {
                if (block == Blocks.WATER) {
                    return true;
                }

                // Any water block counts; for a bed, any part except the head.
                if (block == Blocks.BED && blockState.getValue(BlockBed.PART) != BedPart.HEAD) {
                    return true;
                }
            }

            return false;
        }
    }

}
