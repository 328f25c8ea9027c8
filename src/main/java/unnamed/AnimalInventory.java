package unnamed;

/**
 * The chest a horse carries.
 */
public class AnimalInventory extends BasicInventory {
    public AnimalInventory(String title, int slotCount) {
        super(title, false, slotCount);
    }
}
