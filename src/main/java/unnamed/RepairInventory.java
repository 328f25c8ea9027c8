package unnamed;

/**
 * A basic inventory that tells its container whenever it changes (the anvil's inputs).
 */
public class RepairInventory extends BasicInventory {
    final Container container;

    public RepairInventory(Container container, String title, boolean customName, int slotCount) {
        super(title, customName, slotCount);
        this.container = container;
    }

    @Override
    public void markDirty() {
        super.markDirty();
        this.container.onChildChanged(this);
    }
}
