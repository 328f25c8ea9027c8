/*
 * Inventory slot tied to a Container owner that accepts only emerald, diamond, gold ingot or iron
 * ingot stacks and reports a power of one.
 */
package unnamed;

class ItemTemptGoal extends Slot {
   final Container owner;

   public ItemTemptGoal(Container owner, Inventory creature, int amount, int t, int u) {
      super(creature, amount, t, u);
      this.owner = owner;
   }

   @Override
   public boolean canHit(ItemStack item) {
      // A null stack is always rejected.
      if (item == null) {
         return false;
      } else {
         return item.getItem() == Items.EMERALD ||
                  item.getItem() == Items.DIAMOND ||
                  item.getItem() == Items.GOLD_INGOT ||
                  item.getItem() == Items.IRON_INGOT;
      }
   }

   @Override
   public int getPower() {
      return 1;
   }
}
