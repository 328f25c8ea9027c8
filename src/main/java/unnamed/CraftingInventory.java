/*
 * Holds a width-by-height grid of item stacks in one flat row-major array and serves it through
 * the Inventory interface. removeItemCount and setItem call the listener's onChildChanged after
 * changing a slot, while removeItem and clearContent change slots without that call. The name is a
 * fixed key with no custom name, the stack limit is 64, every item is accepted, and there are no
 * fields to read or set.
 */
package unnamed;

public class CraftingInventory implements Inventory
{
    private final ItemStack[] slots;
    private final int width;
    private final int height;
    private final Container listener;

    public CraftingInventory(Container listener, int width, int height)
    {
        // The slot count is fixed here as width times height; a 3 by 3 grid gives 9 slots, indexed
        // 0 to 8.
        this.slots = new ItemStack[width * height];
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getSizeInventory()
    {
        return this.slots.length;
    }

    @Override
    public ItemStack getSlot(int index)
    {
        // An index at or past the slot count gives null instead of an array error.
        return index >= this.getSizeInventory() ? null : this.slots[index];
    }

    public ItemStack getSlotAt(int x, int y)
    {
        // Coordinates map row-major to index x plus y times width, so in a 3-wide grid (2, 1) is
        // slot 5; negative or too-large x gives null.
        return x >= 0 && x < this.width && y >= 0 && y <= this.height ? this.getSlot(x + y * this.width) : null;
    }

    @Override
    public String getName()
    {
        return "container.crafting";
    }

    @Override
    public boolean hasCustomName()
    {
        return false;
    }

    @Override
    public ChatComponent getDisplayName()
    {
        // Since hasCustomName returns false, the name is wrapped as a translatable key.
        return this.hasCustomName() ?
                new TextComponent(this.getName()) : new TranslatableComponent(this.getName());
    }

    @Override
    public ItemStack removeItem(int index)
    {
        // The whole stack object is handed back and the slot is left empty.
        if (this.slots[index] != null)
        {
            ItemStack slot = this.slots[index];
            this.slots[index] = null;
            return slot;
        }
        return null;
    }

    @Override
    public ItemStack removeItemCount(int index, int count)
    {
        if (this.slots[index] != null)
        {
            // Asking for at least the stack's count takes the whole stack; removing 10 from a
            // stack of 5 returns those 5 and empties the slot.
            if (this.slots[index].count <= count)
            {
                ItemStack slot = this.slots[index];
                this.slots[index] = null;
                this.listener.onChildChanged(this);
                return slot;
            }
            // Otherwise split moves count items into a new returned stack, and a remainder left at
            // zero is cleared so the slot does not keep an empty stack.
            ItemStack slot = this.slots[index].split(count);
            if (this.slots[index].count == 0)
            {
                this.slots[index] = null;
            }
            this.listener.onChildChanged(this);
            return slot;
        }
        return null;
    }

    @Override
    public void setItem(int index, ItemStack stack)
    {
        this.slots[index] = stack;
        // The owning container is told after each placement, including placing null.
        this.listener.onChildChanged(this);
    }

    @Override
    public int getMaxStackSize()
    {
        return 64;
    }

    @Override
    public void markDirty()
    {
    }

    @Override
    public boolean stillValid(Player player)
    {
        return true;
    }

    @Override
    public void openInventory(Player player)
    {
    }

    @Override
    public void closeInventory(Player player)
    {
    }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack)
    {
        return true;
    }

    @Override
    public int getField(int id)
    {
        return 0;
    }

    @Override
    public void setField(int id, int value)
    {
    }

    @Override
    public int getFieldCount()
    {
        return 0;
    }

    @Override
    public void clearContent()
    {
        // Each slot is set to null and the listener is not called.
        for (int i = 0; i < this.slots.length; i++)
        {
            this.slots[i] = null;
        }
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }
}
