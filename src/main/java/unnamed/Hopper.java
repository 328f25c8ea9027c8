package unnamed;

/**
 * An inventory at a place in a world that pulls items in from above. Its own spellings of three
 * slot operations end the rings of {@link Inventory}: the use check, the stack limit and taking
 * part of a stack.
 */
public interface Hopper extends Inventory, IPosition {
    World getWorld();

    boolean canPlayerUse(Player player);

    int getMaxCountPerStack();

    ItemStack removeStack(int index, int count);

    @Override
    default boolean isUsableByPlayer(Player player) {
        return this.canPlayerUse(player);
    }

    @Override
    default int getMaxStackSize() {
        return this.getMaxCountPerStack();
    }

    @Override
    default ItemStack removeItem(int index, int count) {
        return this.removeStack(index, count);
    }
}
