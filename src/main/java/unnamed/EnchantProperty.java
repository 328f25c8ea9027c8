package unnamed;

/**
 * The enchanting table's item and lapis slots; they tell the container whenever they change.
 */
public class EnchantProperty extends RepairInventory {
    public EnchantProperty(Container container, String title, boolean customName, int slotCount) {
        super(container, title, customName, slotCount);
    }
}
