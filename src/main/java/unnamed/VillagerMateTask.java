package unnamed;

/**
 * Two willing adult villagers in a village that has room (fewer villagers than doors) walk up to
 * each other and, after a while together, have a child.
 */
public class VillagerMateTask extends AiTask {
    private final Villager villager;
    private final World world;
    private Villager mate;
    private Village village;
    private int matingTimeout;

    public VillagerMateTask(Villager villager) {
        this.villager = villager;
        this.world = villager.world;
        this.setPriority(3);
    }

    @Override
    public boolean shouldExecute() {
        if (this.villager.getGrowingAge() != 0 || this.villager.getRNG().nextInt(500) != 0) {
            return false;
        }
        this.village = this.world.getVillageCollection().findNearestVillage(new BlockPos(this.villager), 32);
        if (this.village == null || !this.villageHasRoom() || !this.villager.isWillingToMate(true)) {
            return false;
        }
        this.mate = this.world.findNearestEntity(Villager.class, this.villager.getBoundingBox().expand(8.0D, 3.0D, 8.0D), this.villager);
        return this.mate != null && this.mate.getGrowingAge() == 0 && this.mate.isWillingToMate(true);
    }

    @Override
    public void startExecuting() {
        this.matingTimeout = 300;
    }

    @Override
    public void resetTask() {
        this.village = null;
        this.mate = null;
    }

    @Override
    public boolean continueExecuting() {
        return this.matingTimeout >= 0 && this.villageHasRoom() && this.villager.getGrowingAge() == 0 && this.villager.isWillingToMate(false);
    }

    @Override
    public void updateTask() {
        --this.matingTimeout;
        this.villager.getLookHelper().setLookPositionWithEntity(this.mate, 10.0F, 30.0F);
        if (this.villager.getDistanceSqToEntity(this.mate) > 2.25D) {
            this.villager.getNavigator().tryMoveToEntityLiving(this.mate, 0.25D);
        } else if (this.matingTimeout == 0) {
            this.giveBirth();
        }
        if (this.villager.getRNG().nextInt(35) == 0) {
            // Status 12 shows hearts over the villager.
            this.world.setEntityState(this.villager, (byte) 12);
        }
    }

    private boolean villageHasRoom() {
        return this.village.getPopulation() < this.village.getDoorCount();
    }

    private void giveBirth() {
        Villager child = this.villager.createVillagerChild(this.mate);
        this.mate.setGrowingAge(6000);
        this.villager.setGrowingAge(6000);
        this.mate.setWilling(false);
        this.villager.setWilling(false);
        child.setGrowingAge(-24000);
        child.setLocationAndAngles(this.villager.posX, this.villager.posY, this.villager.posZ, 0.0F, 0.0F);
        this.world.spawnEntityInWorld(child);
        this.world.setEntityState(child, (byte) 12);
    }
}
