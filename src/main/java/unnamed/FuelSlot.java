package unnamed;

/** Slot holding a single item that must match this slot's type index */
class FuelSlot extends Slot {

    /** The enclosing container */
    final Container container;
    /** Type index selecting which items this slot accepts */
    private final int index;

    FuelSlot(Container container,
             Inventory inv, int slotIndex, int x, int y, int index) {
        super(inv, slotIndex, x, y);
        this.container = container;
        this.index = index;
    }

    @Override
    public int getFormat(){
        return 1;
    }

    /**
     * A WearableArmor fits only when its armorType equals this slot's index. Of other items only
     * the pumpkin and the skull fit, and only slot 0.
     */
    @Override
    public boolean isValidTarget(ItemStack slot){
        if(slot == null){
            return false;
        }
        
        if(slot.getItem() instanceof WearableArmor){
            return (((WearableArmor)slot.getItem()).armorType == index);
        } else{
            boolean check = slot.getItem() != Item.fromBlock(Blocks.PUMPKIN) && slot.getItem() != Items.SKULL;
            if(check){
                return false;
            }
            if(index == 0){
                return true;
            } else{
                return false;
            }
        }
    }

    @Override
    public String getText(){
        // The index must lie within SLOT_NAMES, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return WearableArmor.SLOT_NAMES[index];
    }
}
