package unnamed;

class ContainerSlot
  extends Slot
{
  final PlayerInventory inventory;
  private final Horse container;
  
  ContainerSlot(PlayerInventory inventory, Inventory storage, int index, int x, int y, Horse container)
  {
    super(storage, index, x, y);
    this.inventory = inventory;
    this.container = container;
  }
  
  @Override
  public boolean isItemValid(ItemStack stack)
  {
    // Needs the base slot check, a horse that wears armour, and a horse armour item.
    if ((super.isItemValid(stack)) && (container.isHorseType()) && (Horse.isArmorItem(stack.getItem())))
    {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean isEnabled()
  {
    // Only horses (not donkeys, mules or undead horses) wear armour.
    return container.isHorseType();
  }
}
