/*
 * Limits a crafting slot to potions and glass bottles, one item each. It awards the brewing
 * achievement when a potion with nonzero damage is taken out.
 */
package unnamed;

class PotionSlot extends Slot {
    private Player player;

    public PotionSlot(Player player, CraftingInventory crafting, int index, int xPosition, int yPosition) {
        super(crafting, index, xPosition, yPosition);
        this.player = player;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return isPotionItem(stack);
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }

    @Override
    public void onPickupFromSlot(Player player, ItemStack stack) {
        if (stack.getItem() == Items.POTION && stack.getDamage() > 0) {
            // The achievement goes to the player stored at construction, not the player passed to
            // this call.
            this.player.triggerAchievement(Achievements.POTION_BREW);
        }

        super.onPickupFromSlot(player, stack);
    }

    public static boolean isPotionItem(ItemStack stack) {
        return stack != null && (stack.getItem() == Items.POTION || stack.getItem() == Items.GLASS_BOTTLE);
    }
}
