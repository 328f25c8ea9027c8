/*
 * Lays out a forty-slot screen over a crafting inventory and the player's inventory, and moves
 * shift-clicked stacks between them. Slots 0 to 2 take potions or glass bottles and slot 3 is the
 * ingredient slot. Slots 4 to 30 are player indices 9 to 35, and slots 31 to 39 are hotbar indices
 * 0 to 8. Field 0 of the crafting inventory is reported to listeners when it changes.
 */
package unnamed;

public class InventoryContainer extends Container
{
    private CraftingInventory inventory;
    private final Slot craftSlot;
    /**
     * Holds the last value of field 0 sent to listeners. It starts at 0, so a nonzero field is
     * reported the first time.
     */
    private int lastSlotCount;


    public InventoryContainer(PlayerInventory inventory, CraftingInventory crafting)
    {
        this.inventory = crafting;


        this.addSlot(new PotionSlot(inventory.player, crafting, 0, 56, 46));
        this.addSlot(new PotionSlot(inventory.player, crafting, 1, 79, 53));
        this.addSlot(new PotionSlot(inventory.player, crafting, 2, 102, 46));
        this.craftSlot = this.addSlot(new IngredientSlot(this, crafting, 3, 79, 17));

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Row i starts at inventory index (i+1)*9, which skips the hotbar's 0 to 8. For
                // example, row 0, column 0 is index 9, drawn at 8, 84.
                this.addSlot(new Slot(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i)
        {
            this.addSlot(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }


    @Override
    public void onCraftMatrixChanged(ContainerListener listener)
    {
        super.onCraftMatrixChanged(listener);
        listener.onCraftMatrixChanged(this, this.inventory);
    }


    @Override
    public void onContainerClosed()
    {
        super.onContainerClosed();

        for (int i = 0; i < this.listeners.size(); ++i)
        {
            ContainerListener listener = (ContainerListener)this.listeners.get(i);

            // Only a changed value is sent, and the stored copy is updated after all listeners are
            // checked.
            if (this.lastSlotCount != this.inventory.getField(0))
            {
                listener.onSlotChanged(this, 0, this.inventory.getField(0));
            }
        }

        this.lastSlotCount = this.inventory.getField(0);
    }

    @Override
    public void setField(int id, int data)
    {
        this.inventory.setField(id, data);
    }

    @Override
    public boolean canInteractWith(Player player)
    {
        return this.inventory.isUsableByPlayer(player);
    }

    @Override
    public ItemStack transferStackInSlot(Player player, int slot)
    {
        ItemStack stack = null;
        Slot slot1 = (Slot)this.cells.get(slot);

        if (slot1 != null && slot1.getHasStack())
        {
            ItemStack stack1 = slot1.getStack();
            stack = stack1.copy();

            // Stacks from player slots try the empty ingredient slot first, then the potion slots,
            // then swap between main inventory and hotbar. For example, a non-potion in slot 35
            // with slot 3 occupied goes to 4 to 30.
            if ((0 > slot || slot > 2) && 3 != slot)
            {
                if (!this.craftSlot.getHasStack() && this.craftSlot.isItemValid(stack1))
                {
                    if (!this.mergeItemStack(stack1, 3, 4, false))
                    {
                        return null;
                    }
                }
                else if (PotionSlot.isPotionItem(stack)) {
                    if (!this.mergeItemStack(stack1, 0, 3, false))
                    {
                        return null;
                    }
                } else if (4 <= slot && slot < 31)
                {
                    if (!this.mergeItemStack(stack1, 31, 40, false))
                    {
                        return null;
                    }
                } else if (31 <= slot && slot < 40)
                {
                    if (!this.mergeItemStack(stack1, 4, 31, false))
                    {
                        return null;
                    }
                } else if (!this.mergeItemStack(stack1, 4, 40, false))
                {
                    return null;
                }
            }
            else
            {
                // Stacks leaving the four crafting slots go into player slots 4 to 39. This is the
                // only merge called with its last flag set.
                if (!this.mergeItemStack(stack1, 4, 40, true))
                {
                    return null;
                }

                slot1.onSlotChange(stack1, stack);
            }

            if (stack1.count == 0)
            {
                slot1.putStack((ItemStack)null);
            } else {
                slot1.onSlotChanged();
            }

            // An unchanged count means nothing moved, so null is returned and pickup handling is
            // skipped. Otherwise the copy taken before the move is returned.
            if (stack1.count == stack.count)
            {
                return null;
            }

            slot1.onPickupFromSlot(player, stack1);
        }

        return stack;
    }
}
