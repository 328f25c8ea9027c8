/*
 * Runs only while the villager is trading, and sets the inherited target to its customer instead
 * of searching for a nearest player.
 */
package unnamed;

public class LookAtTradingPlayerGoal extends NearestTargetTask {
    private final Villager navigator;

    public LookAtTradingPlayerGoal(Villager navigator) {
        super(navigator, Player.class, 8.0F);
        this.navigator = navigator;
    }

    @Override
    public boolean shouldExecute() {
        if (navigator.isTrading()) {
            target = navigator.getCustomer();
            return true;
        }

        return false;
    }
}
