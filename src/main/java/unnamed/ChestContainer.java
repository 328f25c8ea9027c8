/*
 * Container with a 5×9 grid of slots backed by CreativeInventoryScreen.tempTab, plus one row of
 * nine player-inventory slots at y 112. The items list holds every entry. scrollTo copies a
 * 45-entry window of it into tempTab, starting at a chosen row. The constructor calls scrollTo(0)
 * to fill the first window.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class ChestContainer
  extends Container
{
  public List items = Lists.newArrayList();
  
  public ChestContainer(Player context)
  {
    PlayerInventory inventory = context.inventory;
    for (int i = 0; i < 5; i++) {
      for (int i1 = 0; i1 < 9; i1++) {
        addSlot(new Slot(CreativeInventoryScreen.tempTab, i * 9 + i1, 9 + i1 * 18, 18 + i * 18));
      }
    }
    for (int i = 0; i < 9; i++) {
      addSlot(new Slot(inventory, i, 9 + i * 18, 112));
    }
    scrollTo(0.0F);
  }
  
  @Override
  public boolean canHit(Player context)
  {
    return true;
  }
  
  @Override
  protected void onChildChanged(int i, int i1, boolean z, Player context) {}
  
  @Override
  public ItemStack findCellFor(Player context, int i)
  {
    // Only the last nine cells, the player row added last, are acted on; the method returns null
    // in every case.
    if ((i >= cells.size() - 9) && (i < cells.size()))
    {
      Slot slot = (Slot)cells.get(i);
      if ((slot != null) && (slot.hasTarget())) {
        slot.onHit(null);
      }
    }
    return null;
  }
  
  @Override
  public boolean canMergeInto(ItemStack target, Slot slot)
  {
    // Grid rows sit at y 18 to 90, so only the player row at y 112 passes this test.
    if (slot.yPos > 90) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean isAvailable(Slot slot)
  {
    if (((slot.inventory instanceof PlayerInventory)) || ((slot.yPos > 90) && (slot.xPos <= 162))) {
      return true;
    }
    return false;
  }
  
  public boolean isScrollable()
  {
    // Scrolling is needed only when the items exceed the 45 grid cells.
    return items.size() > 45;
  }
  
  public void scrollTo(float pos)
  {
    // first visible row of the 5x9 grid
    int i = (int)(pos * ((items.size() + 8) / 9 - 5) + 0.5D);
    // With 100 items there are 12 rows, so 7 can be scrolled, and pos 0.5 gives row 4. With fewer
    // than 37 items, the scrollable count is negative and i can fall below zero; for example, 20
    // items at pos 1 gives -1.
    if (i < 0) {
      i = 0;
    }
    for (int i1 = 0; i1 < 5; i1++) {
      for (int i2 = 0; i2 < 9; i2++)
      {
        int i3 = i2 + (i1 + i) * 9;
        // Grid cells past the end of items are cleared with null.
        if ((i3 >= 0) && (i3 < items.size())) {
          CreativeInventoryScreen.tempTab.setStack(i2 + i1 * 9, (ItemStack)items.get(i3));
        } else {
          CreativeInventoryScreen.tempTab.setStack(i2 + i1 * 9, null);
        }
      }
    }
  }
}
