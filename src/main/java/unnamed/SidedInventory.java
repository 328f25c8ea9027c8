package unnamed;

/**
 * An inventory that lets items in and out only through some slots, chosen by the side they come
 * from.
 */
public interface SidedInventory extends Inventory {
    /** The slots reachable from the side. */
    int[] getSlots(Direction side);

    boolean canInsert(int slot, ItemStack stack, Direction side);

    boolean canExtract(int slot, ItemStack stack, Direction side);
}
