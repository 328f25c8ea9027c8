package unnamed;

import java.util.Random;

/**
 * A dispenser's nine slots. Each shot takes from one slot picked at random among those that hold
 * something.
 */
public class TileEntityDispenser extends TileEntity implements Inventory {
    private static final Random RANDOM = new Random();

    private final ItemStack[] items = new ItemStack[9];
    private String customName;

    /**
     * A random slot that holds a stack, each such slot equally likely; -1 when all are empty.
     */
    public int getDispenseSlot() {
        int found = 0;
        int slot = -1;
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null && RANDOM.nextInt(++found) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    public int pickSlot() {
        return this.getDispenseSlot();
    }

    @Override
    public int getSize() {
        return this.items.length;
    }

    @Override
    public ItemStack getStack(int index) {
        return this.items[index];
    }

    /**
     * Takes up to count items; the whole stack itself when count covers it.
     */
    @Override
    public ItemStack removeItem(int index, int count) {
        ItemStack stack = this.items[index];
        if (stack == null) {
            return null;
        }
        ItemStack taken;
        if (stack.count <= count) {
            taken = stack;
            this.items[index] = null;
        } else {
            taken = stack.split(count);
            if (stack.count == 0) {
                this.items[index] = null;
            }
        }
        this.markDirty();
        return taken;
    }

    @Override
    public ItemStack removeStack(int index) {
        ItemStack stack = this.items[index];
        this.items[index] = null;
        return stack;
    }

    /**
     * Stores the stack itself, its count cut to the stack limit.
     */
    @Override
    public void setStack(int index, ItemStack stack) {
        this.items[index] = stack;
        if (stack != null && stack.count > this.getInventoryStackLimit()) {
            stack.count = this.getInventoryStackLimit();
        }
        this.markDirty();
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : "container.dispenser";
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Usable while it is still the tile entity at its position and the player stands within
     * 8 blocks of the block's centre.
     */
    @Override
    public boolean isUsableByPlayer(Player player) {
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        ListTag list = tag.getList("Items", 10);
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = null;
        }
        for (int i = 0; i < list.size(); ++i) {
            NbtCompound entry = list.getCompound(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < this.items.length) {
                this.items[slot] = ItemStack.fromNbt(entry);
            }
        }
        if (tag.hasKey("CustomName", 8)) {
            this.customName = tag.getString("CustomName");
        }
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        ListTag list = new ListTag();
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                NbtCompound entry = new NbtCompound();
                entry.setByte("Slot", (byte) i);
                this.items[i].writeNbt(entry);
                list.add(entry);
            }
        }
        tag.setTag("Items", list);
        if (this.hasCustomName()) {
            tag.setString("CustomName", this.customName);
        }
    }
}
