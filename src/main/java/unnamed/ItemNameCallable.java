package unnamed;

import java.util.concurrent.Callable;

/**
 * The display name of the stack being added, for a crash report of the player inventory.
 */
class ItemNameCallable implements Callable {
    final ItemStack stack;
    final PlayerInventory inventory;

    ItemNameCallable(PlayerInventory inventory, ItemStack stack) {
        this.inventory = inventory;
        this.stack = stack;
    }

    @Override
    public Object call() {
        return this.stack.getDisplayName();
    }
}
