/*
 * The result slot of a crafting grid: it accepts no stack, and taking from it consumes one item
 * from each occupied grid slot. Each take adds to pendingDelta, which onCrafting passes to the
 * taken stack's attack call with the owner and its world, then clears. onCrafting also grants
 * achievements based on the item's block, class or tool material. onCraftMatrixChanged first runs
 * onCrafting, then takes one item from each occupied grid slot and hands out the recipe's leftover
 * stacks.
 */
package unnamed;

public class CraftingResultSlot extends Slot {
    private final CraftingInventory parent;
    private final Player owner;
    private int pendingDelta;

    public CraftingResultSlot(Player owner, CraftingInventory parent, Inventory pos, int dx, int dy, int dz) {
        super(pos, dx, dy, dz);
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public boolean canHit(ItemStack target) {
        // Every stack is rejected, whatever it is.
        return false;
    }

    @Override
    public ItemStack getTarget(int amount) {
        // Only counted when the slot holds a stack, so taking from an empty slot adds nothing.
        if (this.hasTarget()) {
            // Adds up the amount taken, capped at getOwner().stackSize, so that onCrafting can pass the
            // whole count at once.
            this.pendingDelta += Math.min(amount, this.getOwner().count);
        }

        return super.getTarget(amount);
    }

    @Override
    protected void onTargetHit(ItemStack target, int amount) {
        // The amount adds to whatever getTarget has already counted, and onCrafting then spends
        // the whole total.
        this.pendingDelta += amount;
        this.onCrafting(target);
    }

    @Override
    protected void onCrafting(ItemStack target) {
        if (this.pendingDelta > 0) {
            target.attack(this.owner.world, this.owner, this.pendingDelta);
        }
        
        // Cleared after use so the next take counts from zero; taking 3 and then crafting passes 3
        // once, never again.
        this.pendingDelta = 0;
        if (target.getItem() == Item.getItemFromBlock(Blocks.CRAFTING_TABLE)) {
            this.owner.addStat(Achievements.craftTable);
        }

        if (target.getItem() instanceof PickaxeItem) {
            this.owner.addStat(Achievements.craftPickaxe);
        }

        if (target.getItem() == Item.getItemFromBlock(Blocks.FURNACE)) {
            this.owner.addStat(Achievements.craftFurnace);
        }
        
        if (target.getItem() instanceof HoeItem) {
            this.owner.addStat(Achievements.craftHoe);
        }

        if (target.getItem() == Items.BREAD) {
            this.owner.addStat(Achievements.craftBread);
        }
        
        if (target.getItem() == Items.CAKE) {
            this.owner.addStat(Achievements.craftCake);
        }

        // A pickaxe already earned the award above; this second award needs a material other than
        // wood.
        if (target.getItem() instanceof PickaxeItem && ((PickaxeItem)target.getItem()).getMaterial() != ToolMaterial.WOOD) {
            this.owner.addStat(Achievements.craftBetterPickaxe);
        }

        if (target.getItem() instanceof ToolItem) {
            this.owner.addStat(Achievements.craftSword);
        }

        if (target.getItem() == Item.getItemFromBlock(Blocks.ENCHANTING_TABLE)) {
            this.owner.addStat(Achievements.craftEnchantingTable);
        }
        
        if (target.getItem() == Item.getItemFromBlock(Blocks.BOOKSHELF)) {
            this.owner.addStat(Achievements.craftBookshelf);
        }

        // Only a stack of exactly one golden apple earns this.
        if (target.getItem() == Items.GOLDEN_APPLE && target.getCount() == 1) {
            this.owner.addStat(Achievements.craftGoldenApple);
        }
    }

    @Override
    public void onCraftMatrixChanged(Player player, ItemStack target) {
        onCrafting(target);
        // The loop reads this array by index, so each entry is matched with the grid slot of
        // parent at the same index.
        ItemStack[] slots = CraftingManager.getInstance().findRecipeGrid(parent, player.world);
        for (int index = 0; index < slots.length; ++index) {
            ItemStack current = parent.getSlot(index);
            ItemStack remaining = slots[index];
            // Each occupied grid slot loses one item per craft; a slot of 4 planks drops to 3.
            if (current != null) parent.removeItemCount(index, 1);
            if (remaining != null) {
                // A leftover returns to its grid slot only when the removal above emptied that
                // slot; otherwise it may go to the owner.
                if (parent.getSlot(index) == null) parent.setItem(index, remaining);
                else if (!owner.inventory.isCompatible(remaining))
                    owner.insertStack(remaining, false);
            }
        }
    }
}
