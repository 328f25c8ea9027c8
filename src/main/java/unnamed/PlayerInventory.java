/*
 * Holds a player's items in a 36-slot main array, a 4-slot extra array and a separate cursor
 * stack. Through the Inventory interface they appear as one flat index range: 0–35 reach the main
 * array and 36–39 the extra array. The first nine main slots form the hotbar, and selectedSlot
 * picks the held stack that tool speed, harvesting and ticking read. Items come in through
 * addStack, which merges into partial stacks or fills empty slots, and leave through removeItems,
 * splitStack, removeStack or dropAll. saveItems and loadItems write contents to an NBT list and
 * read them back using a "Slot" byte, with the extra array offset by 100.
 */
package unnamed;

public class PlayerInventory implements Inventory {
   /**
    * Indexes 0–8 are the hotbar that getSelectedStack and scrollSelection work within.
    */
   public ItemStack[] slots;
   /**
    * countBags and damageItems only act on WearableArmor items held here.
    */
   public ItemStack[] bagSlots;
   /**
    * scrollSelection keeps this in 0–8, and getSelectedStack returns null for any value outside
    * that range.
    */
   public int selectedSlot;
   public Player player;
   /**
    * Not part of the flat index range; removeItems searches it after both arrays.
    */
   private ItemStack cursorStack;
   /**
    * Set by markDirty; nothing in this class clears it.
    */
   public boolean changed;

   public PlayerInventory(Player player) {
      this.slots = new ItemStack[36];
      this.bagSlots = new ItemStack[4];
      this.selectedSlot = 0;
      this.player = player;
   }

   /**
    * The bounds check makes an out-of-range selection yield null instead of reading a non-hotbar
    * slot or throwing.
    */
   public ItemStack getSelectedStack() {
      return this.selectedSlot < 9 && this.selectedSlot >= 0 ? this.slots[this.selectedSlot] : null;
   }

   public static int getHotbarSize() {
      return 9;
   }

   /**
    * Compares items by identity and ignores damage and count; the lowest matching main slot wins,
    * or -1 if none match.
    */
   private int indexOfItem(Item item) {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null && this.slots[i].getItem() == item) {
            return i;
         }
      }

      return -1;
   }

   private int indexOfItemWithData(Item item, int data) {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null && this.slots[i].getItem() == item && this.slots[i].getItemDamage() == data) {
            return i;
         }
      }

      return -1;
   }

   /**
    * A slot qualifies only with room under both the item's own maximum and this inventory's cap of
    * 64. Damage must match only for items with subtypes, and canMerge decides the rest. The lowest
    * qualifying index wins.
    */
   private int findMergeableSlot(ItemStack stack) {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null && this.slots[i].getItem() == stack.getItem() && this.slots[i].isStackable() && this.slots[i].count < this.slots[i].getMaxStackSize() && this.slots[i].count < this.getMaxStackSize() && (!this.slots[i].hasSubtypes() || this.slots[i].getItemDamage() == stack.getItemDamage()) && ItemStack.canMerge(this.slots[i], stack)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Searches main slots only; returns -1 once all 36 are filled.
    */
   public int firstEmptySlot() {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] == null) {
            return i;
         }
      }

      return -1;
   }

   /**
    * If the item already sits in the hotbar, that slot is selected. Otherwise, with create set,
    * the first empty hotbar slot is selected if one exists, and then a new stack may be written
    * there.
    */
   public void setItem(Item item, int data, boolean matchData, boolean create) {
      ItemStack current = this.getSelectedStack();
      int found = matchData ? this.indexOfItemWithData(item, data) : this.indexOfItem(item);
      if (found >= 0 && found < 9) {
         this.selectedSlot = found;
      } else if (create && item != null) {
         int empty = this.firstEmptySlot();
         if (empty >= 0 && empty < 9) {
            this.selectedSlot = empty;
         }

         // The write is skipped only when the held stack is a single item still found at the
         // selected slot.
         if (current == null || !current.isSingle() || this.indexOfItemWithData(current.getItem(), current.getMetadata()) != this.selectedSlot) {
            int existing = this.indexOfItemWithData(item, data);
            int count;
            if (existing >= 0) {
               count = this.slots[existing].count;
               // Swaps rather than overwrites. Example: a match of 12 at slot 20 with slot 3
               // selected moves slot 3's old stack to slot 20 and puts a new stack of 12 in slot
               // 3.
               this.slots[existing] = this.slots[this.selectedSlot];
            } else {
               count = 1;
            }

            this.slots[this.selectedSlot] = new ItemStack(item, count, data);
         }
      }
   }

   /**
    * Only the sign of direction counts, so selection moves one slot. A positive value moves to a
    * lower index: selected 0 with direction 3 becomes -1 and wraps to 8.
    */
   public void scrollSelection(int direction) {
      if (direction > 0) {
         direction = 1;
      }

      if (direction < 0) {
         direction = -1;
      }

      this.selectedSlot -= direction;

      // These loops bring the index back into 0–8 even if it started out of range.
      while(this.selectedSlot < 0) {
         this.selectedSlot += 9;
      }

      for(; this.selectedSlot >= 9; this.selectedSlot -= 9) {
      }

   }

   /**
    * A null item, data of -1 or less, or a null tag each match anything. A negative limit removes
    * every match, zero removes nothing but counts matches, and a positive limit removes up to that
    * many. Example: limit 5 with 3 in slot 2 and 4 in slot 7 takes 3, then min(2, 4) = 2, returns
    * 5 and leaves 2 in slot 7.
    */
   public int removeItems(Item item, int data, int limit, NbtCompound tag) {
      int removed = 0;

      for(int i = 0; i < this.slots.length; ++i) {
         ItemStack stack = this.slots[i];
         // Main slots pass true as the last argument to ItemUtil.matches; the extra slots and
         // cursor pass false.
         if (stack != null && (item == null || stack.getItem() == item) && (data <= -1 || stack.getItemDamage() == data) && (tag == null || ItemUtil.matches(tag, stack.getTag(), true))) {
            int amount;
            if (limit <= 0) {
               amount = stack.count;
            } else {
               amount = Math.min(limit - removed, stack.count);
            }

            removed += amount;
            if (limit != 0) {
               this.slots[i].count -= amount;
               if (this.slots[i].count == 0) {
                  this.slots[i] = null;
               }

               if (limit > 0 && removed >= limit) {
                  return removed;
               }
            }
         }
      }

      for(int i = 0; i < this.bagSlots.length; ++i) {
         ItemStack stack = this.bagSlots[i];
         if (stack != null && (item == null || stack.getItem() == item) && (data <= -1 || stack.getItemDamage() == data) && (tag == null || ItemUtil.matches(tag, stack.getTag(), false))) {
            int amount;
            if (limit <= 0) {
               amount = stack.count;
            } else {
               amount = Math.min(limit - removed, stack.count);
            }

            removed += amount;
            if (limit != 0) {
               this.bagSlots[i].count -= amount;
               if (this.bagSlots[i].count == 0) {
                  this.bagSlots[i] = null;
               }

               if (limit > 0 && removed >= limit) {
                  return removed;
               }
            }
         }
      }

      // The cursor is searched last, so a mismatch here returns the running total directly.
      if (this.cursorStack != null) {
         if (item != null && this.cursorStack.getItem() != item) {
            return removed;
         }

         if (data > -1 && this.cursorStack.getItemDamage() != data) {
            return removed;
         }

         if (tag != null && !ItemUtil.matches(tag, this.cursorStack.getTag(), false)) {
            return removed;
         }

         int amount;
         if (limit <= 0) {
            amount = this.cursorStack.count;
         } else {
            amount = Math.min(limit - removed, this.cursorStack.count);
         }

         removed += amount;
         if (limit != 0) {
            this.cursorStack.count -= amount;
            if (this.cursorStack.count == 0) {
               this.cursorStack = null;
            }

            if (limit > 0 && removed >= limit) {
               return removed;
            }
         }
      }

      return removed;
   }

   /**
    * Fills at most one slot and returns the leftover count without changing the argument. A new
    * slot starts as a zero-count copy carrying a copied tag. Example: 40 items into a slot holding
    * 50 of a maximum of 64 adds 14 and returns 26.
    */
   private int insertStack(ItemStack stack) {
      Item item = stack.getItem();
      int remaining = stack.count;
      int slot = this.findMergeableSlot(stack);
      if (slot < 0) {
         slot = this.firstEmptySlot();
      }

      if (slot < 0) {
         return remaining;
      } else {
         if (this.slots[slot] == null) {
            this.slots[slot] = new ItemStack(item, 0, stack.getItemDamage());
            if (stack.hasTag()) {
               this.slots[slot].setTagCompound((NbtCompound)stack.getTag().copy());
            }
         }

         int toAdd = remaining;
         if (remaining > this.slots[slot].getMaxStackSize() - this.slots[slot].count) {
            toAdd = this.slots[slot].getMaxStackSize() - this.slots[slot].count;
         }

         if (toAdd > this.getMaxStackSize() - this.slots[slot].count) {
            toAdd = this.getMaxStackSize() - this.slots[slot].count;
         }

         // A result equal to the input tells addStack's loop that nothing fit, which ends the
         // loop.
         if (toAdd == 0) {
            return remaining;
         } else {
            remaining -= toAdd;
            this.slots[slot].count += toAdd;
            this.slots[slot].popTime = 5;
            return remaining;
         }
      }
   }

   /**
    * Ticks main slots only, passing each index and whether it is selected; extra slots and the
    * cursor are not ticked.
    */
   public void tick() {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null) {
            this.slots[i].inventoryTick(this.player.world, this.player, i, this.selectedSlot == i);
         }
      }

   }

   /**
    * Takes one item from the first stack of that item, whatever its damage, and clears the slot at
    * zero.
    */
   public boolean decrementItem(Item item) {
      int slot = this.indexOfItem(item);
      if (slot < 0) {
         return false;
      } else {
         --this.slots[slot].count;
         if (this.slots[slot].count <= 0) {
            this.slots[slot] = null;
         }

         return true;
      }
   }

   public boolean containsItem(Item item) {
      int slot = this.indexOfItem(item);
      return slot >= 0;
   }

   /**
    * Lowers stack.count to whatever did not fit and returns true when the stack was taken in. An
    * infinite stack is copied whole into an empty slot, or discarded in creative mode when there
    * is none. Example: 100 items into an empty inventory puts 64 in slot 0 and 36 in slot 1, then
    * returns true.
    */
   public boolean addStack(ItemStack stack) {
      if (stack != null && stack.count != 0 && stack.getItem() != null) {
         try {
            int previous;
            if (stack.isInfinite()) {
               previous = this.firstEmptySlot();
               if (previous >= 0) {
                  this.slots[previous] = ItemStack.copyStack(stack);
                  this.slots[previous].popTime = 5;
                  stack.count = 0;
                  return true;
               } else if (this.player.capabilities.isCreativeMode) {
                  stack.count = 0;
                  return true;
               } else {
                  return false;
               }
            } else {
               do {
                  previous = stack.count;
                  stack.count = this.insertStack(stack);
               } while(stack.count > 0 && stack.count < previous);

               // previous holds the count before the final pass, so these checks compare only that
               // last pass.
               if (stack.count == previous && this.player.capabilities.isCreativeMode) {
                  stack.count = 0;
                  return true;
               } else if (stack.count < previous) {
                  return true;
               } else {
                  return false;
               }
            }
         } catch (Throwable t) {
            CrashReport report = CrashReport.makeCrashReport(t, "Adding item to inventory");
            CrashReportCategory category = report.makeCategory("Item being added");
            category.addDetail("Item ID", Item.getIdFromItem(stack.getItem()));
            category.addDetail("Item data", stack.getItemDamage());
            category.addDetail("Item name", new ItemNameCallable(this, stack));
            throw new ReportedException(report);
         }
      } else {
         return false;
      }
   }

   @Override
   public ItemStack splitStack(int index, int count) {
      ItemStack[] stacks = this.slots;
      if (index >= this.slots.length) {
         index -= this.slots.length;
         stacks = this.bagSlots;
      }

      if (stacks[index] != null) {
         if (stacks[index].count <= count) {
            ItemStack result = stacks[index];
            stacks[index] = null;
            return result;
         } else {
            ItemStack result = stacks[index].splitStack(count);
            if (stacks[index].count == 0) {
               stacks[index] = null;
            }

            return result;
         }
      } else {
         return null;
      }
   }

   @Override
   public ItemStack removeStack(int index) {
      ItemStack[] stacks = this.slots;
      if (index >= this.slots.length) {
         index -= this.slots.length;
         stacks = this.bagSlots;
      }

      if (stacks[index] != null) {
         ItemStack result = stacks[index];
         stacks[index] = null;
         return result;
      } else {
         return null;
      }
   }

   @Override
   public void setStack(int index, ItemStack stack) {
      ItemStack[] stacks = this.slots;
      if (index >= stacks.length) {
         index -= stacks.length;
         stacks = this.bagSlots;
      }

      stacks[index] = stack;
   }

   /**
    * An empty selected slot leaves the factor at 1.0.
    */
   public float getMultiplier(Block block) {
      float multiplier = 1.0F;
      if (this.slots[this.selectedSlot] != null) {
         multiplier *= this.slots[this.selectedSlot].getStrVsBlock(block);
      }

      return multiplier;
   }

   /**
    * Appends one compound per non-empty slot to the given list and returns that same list. Slot
    * bytes run 0–35 for the main array.
    */
   public ListTag saveItems(ListTag list) {
      int i;
      NbtCompound tag;
      for(i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null) {
            tag = new NbtCompound();
            tag.setByte("Slot", (byte)i);
            this.slots[i].writeToNBT(tag);
            list.add(tag);
         }
      }

      // bag slots are stored with an offset of 100
      for(i = 0; i < this.bagSlots.length; ++i) {
         if (this.bagSlots[i] != null) {
            tag = new NbtCompound();
            tag.setByte("Slot", (byte)(i + 100));
            this.bagSlots[i].writeToNBT(tag);
            list.add(tag);
         }
      }

      return list;
   }

   /**
    * Fresh arrays mean any slot absent from the list ends up empty; the cursor stack is left
    * alone.
    */
   public void loadItems(ListTag list) {
      this.slots = new ItemStack[36];
      this.bagSlots = new ItemStack[4];

      for(int i = 0; i < list.size(); ++i) {
         NbtCompound tag = list.getCompound(i);
         // Masking with 255 reads the byte as unsigned. Slot numbers that fit neither range are
         // ignored, and so are entries for which no stack loads.
         int slot = tag.getByte("Slot") & 255;
         ItemStack stack = ItemStack.loadItemStackFromNBT(tag);
         if (stack != null) {
            if (slot >= 0 && slot < this.slots.length) {
               this.slots[slot] = stack;
            }

            if (slot >= 100 && slot < this.bagSlots.length + 100) {
               this.bagSlots[slot - 100] = stack;
            }
         }
      }

   }

   @Override
   public int getSize() {
      // 36 main plus 4 extra, matching the flat index range used by getStack and setStack.
      return this.slots.length + 4;
   }

   @Override
   public ItemStack getStack(int index) {
      ItemStack[] stacks = this.slots;
      if (index >= stacks.length) {
         index -= stacks.length;
         stacks = this.bagSlots;
      }

      return stacks[index];
   }

   @Override
   public String getName() {
      return "container.inventory";
   }

   @Override
   public boolean hasCustomName() {
      return false;
   }

   @Override
   public ChatComponent getDisplayName() {
      // Since hasCustomName returns false here, this yields a TranslatableComponent keyed by
      // getName.
      return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatableComponent(this.getName());
   }

   @Override
   public int getMaxStackSize() {
      // Applied together with each item's own maximum in findMergeableSlot and insertStack.
      return 64;
   }

   /**
    * Materials that need no tool pass outright; otherwise the held stack decides, and an empty
    * hand fails.
    */
   public boolean canInsert(Block block) {
      if (block.getMaterial().isToolNotRequired()) {
         return true;
      } else {
         ItemStack held = this.getStack(this.selectedSlot);
         return held != null ? held.canInsert(block) : false;
      }
   }

   public ItemStack getExtraSlot(int index) {
      return this.bagSlots[index];
   }

   /**
    * Sums damageReduceAmount over WearableArmor in the extra slots; other items add nothing.
    */
   public int countBags() {
      int total = 0;

      for(int i = 0; i < this.bagSlots.length; ++i) {
         if (this.bagSlots[i] != null && this.bagSlots[i].getItem() instanceof WearableArmor) {
            total += ((WearableArmor)this.bagSlots[i].getItem()).damageReduceAmount;
         }
      }

      return total;
   }

   /**
    * Each armor piece loses a quarter of the damage, but at least 1, truncated to int. Damage 10
    * gives 2.5, applied as 2; damage 2 gives 1. Pieces whose count reaches zero are removed.
    */
   public void damageItems(float damage) {
      float amount;
      amount = damage / 4.0F;
      if (amount < 1.0F) {
         amount = 1.0F;
      }

      for(int i = 0; i < this.bagSlots.length; ++i) {
         if (this.bagSlots[i] != null && this.bagSlots[i].getItem() instanceof WearableArmor) {
            this.bagSlots[i].damageItem((int)amount, this.player);
            if (this.bagSlots[i].count == 0) {
               this.bagSlots[i] = null;
            }
         }
      }

   }

   /**
    * Each stack is handed to player.dropItem before its slot is cleared; the cursor stack is not
    * dropped.
    */
   public void dropAll() {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null) {
            this.player.dropItem(this.slots[i], true, false);
            this.slots[i] = null;
         }
      }

      for(int i = 0; i < this.bagSlots.length; ++i) {
         if (this.bagSlots[i] != null) {
            this.player.dropItem(this.bagSlots[i], true, false);
            this.bagSlots[i] = null;
         }
      }

   }

   @Override
   public void markDirty() {
      this.changed = true;
   }

   public void setCursorStack(ItemStack stack) {
      this.cursorStack = stack;
   }

   public ItemStack getCursorStack() {
      return this.cursorStack;
   }

   /**
    * Refused once the owner is dead; otherwise the squared distance must be at most 64, a range of
    * 8.
    */
   @Override
   public boolean canInteract(Player other) {
      if (this.player.dead) {
         return false;
      } else {
         return other.distanceSq(this.player) <= 64.0D;
      }
   }

   /**
    * Extra slots are tried before main slots; the first mergeInto returning true ends the search.
    */
   public boolean containsStack(ItemStack stack) {
      int i;
      for(i = 0; i < this.bagSlots.length; ++i) {
         if (this.bagSlots[i] != null && this.bagSlots[i].mergeInto(stack)) {
            return true;
         }
      }

      for(i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null && this.slots[i].mergeInto(stack)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onOpen(Player other) {
   }

   @Override
   public void onClose(Player other) {
   }

   @Override
   public boolean canInsertSlot(int index, ItemStack stack) {
      return true;
   }

   /**
    * Copies each slot through ItemStack.copyStack, plus the selection; the cursor and changed flag
    * are not copied.
    */
   public void copyFrom(PlayerInventory other) {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = ItemStack.copyStack(other.slots[i]);
      }

      for(int i = 0; i < this.bagSlots.length; ++i) {
         this.bagSlots[i] = ItemStack.copyStack(other.bagSlots[i]);
      }

      this.selectedSlot = other.selectedSlot;
   }

   @Override
   public int getField(int id) {
      return 0;
   }

   @Override
   public void setField(int id, int value) {
   }

   @Override
   public int getFieldCount() {
      return 0;
   }

   @Override
   public void clear() {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = null;
      }

      for(int i = 0; i < this.bagSlots.length; ++i) {
         this.bagSlots[i] = null;
      }

   }

   public int getFirstEmptySlot() {
      return this.firstEmptySlot();
   }

   /**
    * Delegates to addStack, so calling it inserts the stack and changes its count.
    */
   public boolean isCompatible(ItemStack stack) {
      return this.addStack(stack);
   }

   public ItemStack getCurrentItem() {
      return this.getSelectedStack();
   }

   public ItemStack getHeldItem() {
      return this.getSelectedStack();
   }

   public ItemStack getCurrentSlot() {
      return this.getSelectedStack();
   }

   /**
    * Returns the cursor stack, not a slot.
    */
   public ItemStack getItemStack() {
      return this.getCursorStack();
   }

   public void setItemStack(ItemStack stack) {
      this.setCursorStack(stack);
   }
}
