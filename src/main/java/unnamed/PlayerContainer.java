/*
 * Builds the player's own inventory screen from a 2x2 crafting grid with its result slot, four
 * slots on the last entries of the player inventory, the main rows and the hotbar. Any grid change
 * recomputes the result, and closing drops the grid contents and empties the result. spanAt moves
 * a shift-clicked stack between slot ranges, and canMergeInto keeps merges out of the result.
 */
package unnamed;

public class PlayerContainer extends Container {
    public CraftingInventory craftGrid;
    public Inventory resultInventory;
    public boolean serverSide;
    private final Player player;

    public PlayerContainer(PlayerInventory playerInventory, boolean serverSide, Player player) {
        craftGrid = new CraftingInventory(this, 2, 2);
        resultInventory = new ResultInventory();
        this.serverSide = serverSide;
        this.player = player;
        addSlot(new CraftingResultSlot(playerInventory.player, craftGrid, resultInventory, 0, 144, 36));
        for(int i = 0; i < 2; i++) {
            for(int i1 = 0; i1 < 2; i1++)
            {
                // Grid index is row-major, i1 + i*2, so the four cells map to grid 0-3 in order.
                addSlot(new Slot(craftGrid, i1 + i * 2, 88 + i1 * 18, 26 + i * 18));
            }
        }
        for(int i1 = 0; i1 < 4; ++i1) {
            // Counts down from the inventory end: i1=0 takes index size-1, and i1=3 takes size-4.
            addSlot(new FuelSlot(this, playerInventory, playerInventory.size() - 1 - i1, 8, 8 + i1 * 18, i1));
        }
        for(int i = 0; i < 3; i++) {
        for(int i1 = 0; i1 < 9; i1++)
        {
            // The (i+1)*9 offset skips inventory 0-8, so the three rows hold indices 9-35; the
            // hotbar's 0-8 are added last.
            addSlot(new Slot(playerInventory, i1 + (i+1) * 9, 8 + i1 * 18, 84 + i * 18));
        }
        }
        for(int i = 0; i < 9; i++)
        {
            addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
        // Fills the result slot for whatever the grid already holds.
        onChildChanged(craftGrid);
    }

    @Override
    public void onChildChanged(Inventory changed) {
        resultInventory.setStack(0, CraftingManager.getInstance().findRecipeResult(craftGrid, player.world));
    }

    @Override
    public void onContainerClosed(Player user) {
        super.onContainerClosed(user);
        for(int i = 0; i < 4; i++) {
            ItemStack stack = craftGrid.takeStack(i);
            if(stack != null)
            {
                user.dropItem(stack, false);
            }
        }
        resultInventory.setStack(0, null);
    }

    @Override
    public boolean accepts(Player user) {
        return true;
    }

    // Slot 0 is the crafting result, 1-4 the crafting grid, 5-8 the armor, 9-35 the main inventory and 36-44 the hotbar.
    @Override
    public ItemStack spanAt(Player user, int i) {
        ItemStack result = null;
        Slot slot = (Slot)cells.get(i);
        if(slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            result = stack.copy();
            if(i == 0) {
                // Only the result merge passes true as the last argument; onSlotChange then gets
                // the stack after the merge and the copy from before it.
                if(!mergeStack(stack, 9, 45, true)) {
                    return null;
                }
                slot.onSlotChange(stack, result);
            } else if(i >= 1 && i < 5) {
                if(!mergeStack(stack, 9, 45, false)) {
                    return null;
                }
            } else if(i >= 5 && i < 9) {
                if(!mergeStack(stack, 9, 45, false)) {
                    return null;
                }
            } else if(result.getItem() instanceof WearableArmor && !((Slot)cells.get(5 + ((WearableArmor) result.getItem()).armorType)).hasStack()) {
                int i1 = 5 + ((WearableArmor) result.getItem()).armorType;
                if (!mergeStack(stack, i1, i1 + 1, false)) {
                    return null;
                }
            }
            else if (!(i >= 9 && i < 36)) {
                if(i >= 36 && i < 45) {
                    if(!mergeStack(stack, 9, 36, false)) {
                        return null;
                    }
                } else
                if(!mergeStack(stack, 9, 45, false))
                {
                    return null;
                }
            } else if(!mergeStack(stack, 36, 45, false)) {
                return null;
            }
            if(stack.count == 0) {
                slot.putStack(null);
            } else {
                slot.markDirty();
            }
            // An unchanged count means nothing moved, so null is returned. For example, a hotbar
            // stack of 10 that fully merges drops to 0, its slot is cleared, and a copy with count
            // 10 is returned.
            if(stack.count == result.count) {
                return null;
            }
            slot.onTake(user, stack);
        }
        return result;
    }

    @Override
    public boolean canMergeInto(ItemStack stack, Slot slot) {
        // Rejects the result slot, so merges never put items into the crafted output.
        if(slot.inventory != resultInventory && super.canMergeInto(stack, slot)) {
            return true;
        } else {
            return false;
        }
    }
}
