package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A plain inventory of a fixed number of slots under a name; the name is shown as given when
 * hasCustomName, else translated. Listeners hear of every change.
 */
public class BasicInventory implements Inventory {
    private String inventoryTitle;
    private final int slotsCount;
    private final ItemStack[] inventoryContents;
    private List<InventoryListener> listeners;
    private boolean hasCustomName;

    public BasicInventory(String title, boolean customName, int slotCount) {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.slotsCount = slotCount;
        this.inventoryContents = new ItemStack[slotCount];
    }

    public void addListener(InventoryListener listener) {
        if (this.listeners == null) {
            this.listeners = Lists.newArrayList();
        }
        this.listeners.add(listener);
    }

    public void removeListener(InventoryListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return index >= 0 && index < this.inventoryContents.length ? this.inventoryContents[index] : null;
    }

    @Override
    public ItemStack decrStackSize(int index, int count) {
        if (this.inventoryContents[index] == null) {
            return null;
        }
        ItemStack taken;
        if (this.inventoryContents[index].count <= count) {
            taken = this.inventoryContents[index];
            this.inventoryContents[index] = null;
        } else {
            taken = this.inventoryContents[index].split(count);
            if (this.inventoryContents[index].count == 0) {
                this.inventoryContents[index] = null;
            }
        }
        this.markDirty();
        return taken;
    }

    /**
     * Merges the stack into matching stacks, then into the first empty slot; returns what did not
     * fit, or null when all of it went in.
     */
    public ItemStack addItem(ItemStack stack) {
        ItemStack left = stack.copy();
        for (int i = 0; i < this.slotsCount; ++i) {
            ItemStack slot = this.getStackInSlot(i);
            if (slot != null && ItemStack.areItemsEqual(slot, left)) {
                int room = Math.min(this.getInventoryStackLimit(), slot.getMaxStackSize()) - slot.count;
                int moved = Math.min(left.count, room);
                if (moved > 0) {
                    slot.count += moved;
                    left.count -= moved;
                    if (left.count <= 0) {
                        this.markDirty();
                        return null;
                    }
                }
            }
        }
        for (int i = 0; i < this.slotsCount; ++i) {
            if (this.getStackInSlot(i) == null) {
                this.setInventorySlotContents(i, left);
                this.markDirty();
                return null;
            }
        }
        if (left.count != stack.count) {
            this.markDirty();
        }
        return left;
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        ItemStack stack = this.inventoryContents[index];
        this.inventoryContents[index] = null;
        return stack;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        this.inventoryContents[index] = stack;
        if (stack != null && stack.count > this.getInventoryStackLimit()) {
            stack.count = this.getInventoryStackLimit();
        }
        this.markDirty();
    }

    @Override
    public int getSizeInventory() {
        return this.slotsCount;
    }

    @Override
    public String getName() {
        return this.inventoryTitle;
    }

    @Override
    public boolean hasCustomName() {
        return this.hasCustomName;
    }

    public void setCustomName(String name) {
        this.hasCustomName = true;
        this.inventoryTitle = name;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
        if (this.listeners != null) {
            for (InventoryListener listener : this.listeners) {
                listener.onInventoryChanged(this);
            }
        }
    }

    @Override
    public boolean isUseableByPlayer(Player player) {
        return true;
    }

    @Override
    public void openInventory(Player player) {
    }

    @Override
    public void closeInventory(Player player) {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int getField(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        for (int i = 0; i < this.inventoryContents.length; ++i) {
            this.inventoryContents[i] = null;
        }
    }
}
