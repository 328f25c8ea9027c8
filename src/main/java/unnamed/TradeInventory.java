package unnamed;

public class TradeInventory implements Inventory {

    /** The trader whose offers are looked up */
    private final Merchant context;
    /** Slot contents: two inputs and one output */
    private ItemStack[] slots = new ItemStack[3];
    /** The player using this inventory */
    private final Player source;
    /** The offer matching the current inputs */
    private TradeOffer result;
    /** Selection index passed to the offer lookup */
    private int sortMode;


    public TradeInventory(Player c, Merchant context) {
        source = c;
        this.context = context;
    }


    /** Returns the number of slots in the inventory */
    @Override
    public int size(){
        return slots.length;
    }

    /** Returns the stack in the given slot */
    @Override
    public ItemStack getSlot(int i){
        return slots[i];
    }

    /** Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a new
     stack. The output slot is always emptied whole. */
    @Override
    public ItemStack splitSlot(int i, int j){
        if(slots[i] != null){
            // The output slot is handed over whole whatever j asks for, and the offer is not
            // recomputed.
            if(i == 2){
                ItemStack outputStack = slots[i];
                slots[i] = null;
                return outputStack;
            } else if(slots[i].count <= j){
                ItemStack wholeStack = slots[i];
                slots[i] = null;

                // Changing an input slot changes which offer matches, so the output is recomputed.
                if(this.isInputSlot(i)){
                    this.updateResult();
                }

                return wholeStack;
            } else{
                ItemStack splitStack = slots[i].split(j);

                if(slots[i].count == 0)
                {
                    slots[i] = null;
                }

                if(this.isInputSlot(i)){
                    this.updateResult();
                }

                return splitStack;
            }
        } else{
            return null;
        }
    }

    /** Checks to see if this belongs to the input slots of this inventory */
    private boolean isInputSlot(int i)
    {
        return i == 0 || i == 1;
    }

    /** Removes a stack  in one slot from the slot */
    @Override
    public ItemStack removeSlot(int index){
        // Unlike splitSlot, this never recomputes the output, even for an input slot.
        if(slots[index] != null){
            ItemStack stack = slots[index];
            slots[index] = null;
            return stack;
        } else{
            return null;
        }
    }

    /** Sets the given item stack to the specified slot */
    @Override
    public void setSlot(int i, ItemStack stack){
        slots[i] = stack;

        // Clamps the caller's own stack object to 64 items.
        if(stack != null && stack.count > this.getMaxStackSize()){
            stack.count = this.getMaxStackSize();
        }

        // Only inputs trigger a recompute. updateResult writes slot 2 through this method, so a
        // recompute there would recurse without end.
        if(this.isInputSlot(i)){
            this.updateResult();
        }
    }

    /** Returns the name of the inventory */
    @Override
    public String getName(){
        return "mob.villager";
    }

    /** Returns if the inventory is named */
    @Override
    public boolean hasCustomName() {
        return false;
    }

    /** Returns the inventory name as text */
    @Override
    public ChatComponent getSurfaceBlock(){
        // hasCustomName is always false, so the name is always translated.
        return hasCustomName() ? new TextComponent(getName()) : new TranslatableComponent(getName());
    }

    /** Returns the maximum size of an item stack within this slot */
    @Override
    public int getMaxStackSize(){
        return 64;
    }

    /** Returns if the given player is the trader's current customer */
    @Override
    public boolean canHold(Player player){
        // Only the trader's current customer may use this inventory.
        if(this.context.getCustomer() != player){
            return false;
        } else{
            return true;
        }
    }

    /** Does nothing */
    @Override
    public void onPickup(Player player){
    }

    /** Does nothing */
    @Override
    public void onSlotChanged(Player container){
    }

    /** Any stack may be placed in any slot. */
    @Override
    public boolean canPlaceItem(int index, ItemStack stack){
        return true;
    }

    /** Forces a recalculation */
    @Override
    public void refresh(){
        this.updateResult();
    }

    /** Looks up the offer matching the input slots and fills the output slot */
    public void updateResult(){
        this.result = null;
        ItemStack left = slots[0];
        ItemStack right = slots[1];

        // A lone stack in the second slot is looked up as the first input.
        if(left == null){
            left = right;
            right = null;
        }

        if(left == null){
            this.setSlot(2, (ItemStack)null);
        } else{
            // When the trader has no offer list, slot 2 keeps its old contents and result stays
            // null.
            TradeList crafting = this.context.getOffers(this.source);

            if(crafting != null){
                TradeOffer operation = crafting.findOffer(left, right, this.sortMode);

                // A disabled offer counts as no match.
                if(operation != null && !operation.isDisabled()){
                    this.setSlot(2, operation.getOutput().copy());
                    this.result = operation;
                } else if(right != null){
                    operation = crafting.findOffer(right, left, this.sortMode);

                    if(operation != null && !operation.isDisabled()){
                        this.setSlot(2, operation.getOutput().copy());
                        this.result = operation;
                    }
                    else {
                        this.setSlot(2, (ItemStack)null);
                    }
                }
                else {
                    this.setSlot(2, (ItemStack)null);
                }
            }
        }
        // The trader is told on every recompute, even when slot 2 is empty or unchanged.
        this.context.onOutputChanged(this.getSlot(2));
    }

    /** Returns the offer matching the current inputs */
    public TradeOffer getResult() {
        return result;
    }

    /** Changes the selection index and recalculates the output */
    public void setSortMode(int mode)
    {
        this.sortMode = mode;
        updateResult();
    }

    @Override
    public int getBonus(int id){
        return 0;
    }

    @Override
    public void onLevelChanged(int id, int value){
    }

    @Override
    public int getBonusCount(){
        return 0;
    }

    /** Clears this entire inventory */
    @Override
    public void clearSlots(){
        // This neither recomputes result nor notifies the trader, so result may still hold the
        // last offer.
        for(int i = 0; i < slots.length; ++i){
            slots[i] = null;
        }
    }

    /** Another spelling of removeSlot. */
    public ItemStack takeStack(int index) {
        return this.removeSlot(index);
    }
}
