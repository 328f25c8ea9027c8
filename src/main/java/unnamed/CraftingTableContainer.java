package unnamed;

/**
 * The crafting table's screen: a three-by-three crafting grid with its result, and the player's
 * inventory. The grid is the table's only while the screen is open; closing it gives the items back.
 */
public class CraftingTableContainer extends Container {
    public CraftingInventory craftGrid;
    public Inventory resultInventory;
    private final World world;
    private final BlockPos pos;

    public CraftingTableContainer(PlayerInventory playerInventory, World world, BlockPos pos) {
        this.craftGrid = new CraftingInventory(this, 3, 3);
        this.resultInventory = new ResultInventory();
        this.world = world;
        this.pos = pos;
        // Slot 0 is the result, 1-9 the grid, 10-36 the main inventory and 37-45 the hotbar.
        this.addSlot(new CraftingResultSlot(playerInventory.player, this.craftGrid, this.resultInventory, 0, 124, 35));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                this.addSlot(new Slot(this.craftGrid, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
        this.onChildChanged(this.craftGrid);
    }

    @Override
    public void onChildChanged(Inventory changed) {
        this.resultInventory.setStack(0, CraftingManager.getInstance().findRecipeResult(this.craftGrid, this.world));
    }

    @Override
    public void onContainerClosed(Player user) {
        super.onContainerClosed(user);
        if (!this.world.isRemote) {
            for (int i = 0; i < 9; ++i) {
                ItemStack stack = this.craftGrid.takeStack(i);
                if (stack != null) {
                    user.dropItem(stack, false);
                }
            }
        }
    }

    /** Usable while the table still stands and the player is within eight blocks of it. */
    @Override
    public boolean accepts(Player user) {
        return this.world.getBlockState(this.pos).getBlock() == Blocks.CRAFTING_TABLE
                && user.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack spanAt(Player user, int index) {
        ItemStack result = null;
        Slot slot = (Slot) this.cells.get(index);
        if (slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            result = stack.copy();
            if (index == 0) {
                if (!this.mergeStack(stack, 10, 46, true)) {
                    return null;
                }
                slot.onSlotChange(stack, result);
            } else if (index >= 10 && index < 37) {
                if (!this.mergeStack(stack, 37, 46, false)) {
                    return null;
                }
            } else if (index >= 37 && index < 46) {
                if (!this.mergeStack(stack, 10, 37, false)) {
                    return null;
                }
            } else if (!this.mergeStack(stack, 10, 46, false)) {
                return null;
            }
            if (stack.count == 0) {
                slot.putStack(null);
            } else {
                slot.markDirty();
            }
            if (stack.count == result.count) {
                return null;
            }
            slot.onTake(user, stack);
        }
        return result;
    }

    /** Shift-moves never put items into the result. */
    @Override
    public boolean canMergeInto(ItemStack stack, Slot slot) {
        return slot.inventory != this.resultInventory && super.canMergeInto(stack, slot);
    }
}
