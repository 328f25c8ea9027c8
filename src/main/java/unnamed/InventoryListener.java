package unnamed;

/**
 * Told when the contents of a basic inventory change.
 */
public interface InventoryListener {
    void onInventoryChanged(BasicInventory inventory);
}
