/*
 * AI task that holds a villager in place while it trades. It runs only when the villager is alive,
 * out of water, on the ground, not flagged needsSync, and has a customer within 4 blocks whose
 * open container is a Container. Starting stops navigation, and resetting clears the customer.
 */
package unnamed;

public class TargetVillagerGoal extends AiTask {

    private Villager villager;

    public TargetVillagerGoal(Villager iron) {
        this.villager = iron;
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.villager.isEntityAlive()) {
            return false;
        } else if (this.villager.isInWater()) {
            return false;
        } else if (!this.villager.onGround) {
            return false;
        } else if (this.villager.needsSync) {
            return false;
        } else {
            Player player = this.villager.getCustomer();
            if (player == null) {
                return false;
            } else if (this.villager.getDistanceSq(player) > 16.0D) {
                return false;
            } else {
                // instanceof is also false for a null openContainer, so a customer with nothing
                // open does not start the task.
                return (player.openContainer instanceof Container);
            }
        }
    }

    @Override
    public void startExecuting() {
        this.villager.getNavigator()
                .stop();
    }

    @Override
    public void resetTask()
    {
        // Ending the goal drops the customer.
        this.villager.setCustomer(null);
    }
}
