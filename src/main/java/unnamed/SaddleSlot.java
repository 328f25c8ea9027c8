/*
 * Inventory slot that accepts a saddle only while it is empty and the base slot check passes, so
 * it holds at most one saddle.
 */
package unnamed;

class SaddleSlot
  extends Slot
{
  final PlayerInventory inventory;
  
  SaddleSlot(PlayerInventory inventory, Inventory storage, int index, int x, int y)
  {
    super(storage, index, x, y);
    this.inventory = inventory;
  }
  
  @Override
  public boolean isItemValid(ItemStack stack)
  {
    if ((super.isItemValid(stack)) && (stack.getItem() == Items.SADDLE) && (!hasStack())) {
      return true;
    }
    return false;
  }
}
