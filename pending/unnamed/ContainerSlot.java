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
    // Needs the base slot check, room in the container, and an item Container.accepts.
    if ((super.isItemValid(stack)) && (container.hasRoom()) && (Horse.accepts(stack.getItem())))
    {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean isEnabled()
  {
    // The slot is disabled while the container has no room.
    return container.hasRoom();
  }
}
