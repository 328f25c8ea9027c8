package unnamed;

class ContainerSlot
  extends Slot
{
  final PlayerInventory inventory;
  private final Container container;
  
  ContainerSlot(PlayerInventory inventory, IInventory storage, int index, int x, int y, Container container)
  {
    super(storage, index, x, y);
    this.inventory = inventory;
    this.container = container;
  }
  
  @Override
  public boolean isItemValid(ItemStack stack)
  {
    // Needs the base slot check, room in the container, and an item Container.accepts.
    if ((super.isItemValid(stack)) && (container.hasRoom()) && (Container.accepts(stack.getItem())))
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
