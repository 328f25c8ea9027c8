/*
 * Builds a merchant trade screen from the merchant's trade inventory (two input slots and a result
 * slot) plus the player's 27 main slots and 9 hotbar slots. Any change to a child inventory
 * recomputes the result before the superclass handles it. Only the merchant's current owner may
 * use the screen, and closing it clears that owner.
 */
package unnamed;

public class FurnaceContainer extends Container 
{
	private Merchant owner;
	private TradeInventory inventory;
    private final World state;
	
    public FurnaceContainer(PlayerInventory playerInventory, Merchant owner, World state) 
    {
        this.owner = owner;
        this.state = state;
        inventory = new TradeInventory(playerInventory.player, owner);
        // The order of the addSlot calls fixes the container indices that spanAt relies on.
        addSlot(new Slot(inventory, 0, 36, 53));
        addSlot(new Slot(inventory, 1, 62, 53));
        addSlot(new FurnaceResultSlot(playerInventory.player, owner, inventory, 2, 120, 53));
        for(int i = 0; i < 3; i++) {
        for(int i1 = 0; i1 < 9; i1++)
        {
            // Player slots 0-8 are the hotbar, so main rows start at 9. For example, row 1, column
            // 2 maps to slot 20 drawn at (44, 102).
            addSlot(new Slot(playerInventory, i1 + i * 9 + 9, 8 + i1 * 18, 84 + i * 18));
        }
        }
        for(int i = 0; i < 9; i++)
        {
            addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
	}

	public TradeInventory getInventory() {
		return inventory;
	}
	@Override
	public void addListener(ContainerListener listener) {
		super.addListener(listener);
	}
	@Override
	public void notifyChanged() {
		super.notifyChanged();
	}
	@Override
	public void onChildChanged(Inventory changed) 
	{
		// The result is recomputed first so that the superclass handling which follows sees the
		// current result.
		inventory.updateResult();
		
		super.onChildChanged(changed);
	}
	public void setSortMode(int i) {
		inventory.setSortMode(i);
	}
	@Override
	public void onRangeChanged(int i, int i1) {
		
		
	}
	@Override
	public boolean accepts(Player player) {
		// The owner is compared by reference.
		if(owner.getOwner() == player)
			return true;
		return false;
	}
	// Slots 0-1 are the inputs, 2 the result, 3-29 the main inventory and 30-38 the hotbar.
	@Override
    public ItemStack spanAt(Player player, int i) 
	{
		ItemStack result = null;
        Slot slot = (Slot)cells.get(i);
        if(slot != null && slot.hasStack())
        {
            ItemStack stack = slot.getStack();
            result = stack.copy();
            if(i == 2)
            {
                // End indices are exclusive, so 3-39 covers every player slot.
                if(!mergeStack(stack, 3, 39, true))
                {
                    return null;
                }
                slot.onSlotChange(stack, result);
            } else
            if(i == 0 || i == 1)
            {
                if(!mergeStack(stack, 3, 39, false))
                {
                    return null;
                }
            } else
            if(i >= 3 && i < 30)
            {
                if(!mergeStack(stack, 30, 39, false))
                {
                    return null;
                }
            } else
            if(i >= 30 && i < 39 && !mergeStack(stack, 3, 30, false))
            {
                return null;
            }
            // An emptied stack is replaced with null rather than left at count zero.
            if(stack.count == 0)
            {
                slot.putStack(null);
            } else
            {
                slot.markDirty();
            }
            // If the count did not change, nothing moved, and null reports that.
            if(stack.count == result.count)
            {
                return null;
            }
            slot.onTake(player, stack);
        }
        return result;
    }
	@Override
	public void onContainerClosed(Player player) {
		super.onContainerClosed(player);
		// Clearing the owner makes accepts fail for this player from now on.
		owner.setOwner(null);
		super.onContainerClosed(player);
        // Only the non-remote side returns the two input stacks to the player. The result slot is
        // not dropped.
        if(!state.isRemote)
        {
            ItemStack first = inventory.takeStack(0);
            if(first != null)
            {
                player.dropItem(first, false);
            }
            ItemStack second = inventory.takeStack(1);
            if(second != null)
            {
                player.dropItem(second, false);
            }
        }
	}
	
}
