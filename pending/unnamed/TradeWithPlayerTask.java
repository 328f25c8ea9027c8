package unnamed;

/**
 * Keeps a villager standing still while a player trades with it, as long as the player stays
 * within four blocks.
 */
public class TradeWithPlayerTask extends AiTask {
    private final Villager villager;

    public TradeWithPlayerTask(Villager villager) {
        this.villager = villager;
        this.setPriority(5);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.villager.isEntityAlive() || this.villager.isInWater() || !this.villager.onGround) {
            return false;
        }
        Player customer = this.villager.getCustomer();
        return customer != null && this.villager.getDistanceSqToEntity(customer) <= 16.0D;
    }

    @Override
    public void startExecuting() {
        this.villager.getNavigator().clearPath();
    }

    @Override
    public void resetTask() {
        this.villager.setCustomer(null);
    }
}
