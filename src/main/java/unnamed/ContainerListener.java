package unnamed;

import java.util.List;

/**
 * Told about the changes of an open container (the player it is shown to). Each spelling calls
 * the next one down; a listener overrides those it cares about.
 */
public interface ContainerListener {
    /** The container's whole contents, one stack per slot. */
    default void updateCraftingInventory(Container container, List stacks) {
        collectEntities(container, stacks);
    }

    default void collectEntities(Container container, List stacks) {
    }

    /** One slot changed. */
    default void sendSlotContents(Container container, int slot, ItemStack stack) {
        onEntityEvent(container, slot, stack);
    }

    default void onEntityEvent(Container container, int slot, ItemStack stack) {
    }

    /** One numbered value of the container (progress, levels ...) changed. */
    default void sendProgressBarUpdate(Container container, int id, int value) {
        setField(container, id, value);
    }

    default void setField(Container container, int id, int value) {
        onSlotChanged(container, id, value);
    }

    default void onSlotChanged(Container container, int id, int value) {
    }

    /** All numbered values of the inventory behind the container. */
    default void sendAllWindowProperties(Container container, Inventory inventory) {
        onCraftMatrixChanged(container, inventory);
    }

    default void onCraftMatrixChanged(Container container, Inventory inventory) {
    }
}
