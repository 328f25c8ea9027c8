/*
 * Tracks a list of slots and a parallel list of stack snapshots, reports each slot whose stack has
 * changed to registered listeners, and turns click input into stack moves between slots, the
 * cursor and the player's inventory. handleInput picks its action from the click mode: plain
 * pick-up and place, shift transfer, hotbar swap, creative copy, dropping, dragging across several
 * slots, and collecting matching items. A drag spans several calls and keeps its progress in
 * state, anchor and activeCells, which reset clears. Many methods after windowId forward to these
 * under other names.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Base class for slot-based containers that track stack changes, notify listeners and handle slot clicks.
 */
public abstract class Container {
   /**
    * Last stack sent to listeners for each slot, kept at the same index as cells so notifyChanged
    * can compare them pairwise.
    */
   public List previousStacks;
   public List cells;
   public int revision;
   /**
    * Source of nextId; starts at zero, so the first id handed out is 1.
    */
   private short idCounter;
   /**
    * Drag mode taken from the high bits of the button when a drag starts; -1 until the first drag.
    */
   private int anchor;
   /**
    * Drag stage: 0 when idle, 1 while slots are being collected, and 2 is the request to spread
    * the cursor stack.
    */
   private int state;
   /**
    * Slots chosen during the current drag; a set, so passing over the same slot twice adds it only
    * once.
    */
   private final Set activeCells;
   protected List listeners;
   /**
    * Players for whom isFree returns false; setBlocked adds and removes them.
    */
   private Set blockedCells;

   public Container() {
      this.previousStacks = Lists.newArrayList();
      this.cells = Lists.newArrayList();
      this.anchor = -1;
      this.activeCells = Sets.newHashSet();
      this.listeners = Lists.newArrayList();
      this.blockedCells = Sets.newHashSet();
   }

   /**
    * Numbers the slot by its position and adds a null snapshot, so cells and previousStacks keep
    * equal length and the first notifyChanged reports every slot that already holds a stack.
    */
   protected Slot addCell(Slot slot) {
      slot.slotNumber = this.cells.size();
      this.cells.add(slot);
      this.previousStacks.add((Object)null);
      return slot;
   }

   /**
    * Adding the same listener twice throws. A new listener first gets the full stack list, then
    * notifyChanged sends whatever differs from the stored snapshots.
    */
   public void addListener(ContainerListener listener) {
      if (this.listeners.contains(listener)) {
         throw new IllegalArgumentException("Listener already listening");
      } else {
         this.listeners.add(listener);
         listener.collectEntities(this, this.getSpans());
         this.notifyChanged();
      }
   }

   public void removeListener(ContainerListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Builds a new list on each call, holding each slot's current stack in slot order, with null
    * for empty slots.
    */
   public List getSpans() {
      ArrayList stacks = Lists.newArrayList();

      for(int index = 0; index < this.cells.size(); ++index) {
         stacks.add(((Slot)this.cells.get(index)).getOwner());
      }

      return stacks;
   }

   /**
    * Only slots whose stack differs from the stored snapshot are sent. A copy is stored and sent,
    * so later changes to the slot's live stack still show up as differences on the next call.
    */
   public void notifyChanged() {
      for(int index = 0; index < this.cells.size(); ++index) {
         ItemStack current = ((Slot)this.cells.get(index)).getOwner();
         if(!ItemStack.stacksEqual((ItemStack)this.previousStacks.get(index), current)) {
            ItemStack snapshot = current == null?null:current.copy();
            this.previousStacks.set(index, snapshot);

            for(int listenerIndex = 0; listenerIndex < this.listeners.size(); ++listenerIndex) {
               ((ContainerListener)this.listeners.get(listenerIndex)).onEntityEvent(this, index, snapshot);
            }
         }
      }

   }

   public boolean acceptsDrop(Player player, int id) {
      return false;
   }

   /**
    * Returns the first slot, in slot order, that accepts the given inventory and index, or null if
    * none does.
    */
   public Slot findCellFor(Inventory inventory, int index) {
      for(int cellIndex = 0; cellIndex < this.cells.size(); ++cellIndex) {
         Slot slot = (Slot)this.cells.get(cellIndex);
         if(slot.acceptsFrom(inventory, index)) {
            return slot;
         }
      }

      return null;
   }

   /**
    * No range check, so an index outside the list throws from List.get; cellAt is the
    * bounds-checked form that returns null.
    */
   public Slot getCell(int index) {
      return (Slot)this.cells.get(index);
   }

   private Slot cellAt(int index) {
      return index >= 0 && index < this.cells.size()?(Slot)this.cells.get(index):null;
   }

   public ItemStack spanAt(Player player, int slotId) {
      Slot slot = this.cellAt(slotId);
      return slot != null?slot.getOwner():null;
   }

   /**
    * Returns a copy of the clicked slot's stack for plain and shift clicks, and null for the other
    * modes. Any click that is not mode 5 while a drag is in progress only cancels the drag.
    */
   public ItemStack handleInput(int slotId, int button, int mode, Player player) {
      ItemStack result = null;
      PlayerInventory inventory = player.inventory;
      if(mode == 5) {
         // drag distribution: start, add slots, then spread the cursor stack
         int previousState = this.state;
         // The button packs two values: the low two bits give the drag stage and the high two bits
         // the drag mode. For example, packBits(0, 2) is 8, which gives stage 0 and mode 2.
         this.state = extractLow(button);
         // Only a step from collecting to spreading, or a repeat of the current stage, continues
         // the drag. Any other jump resets it.
         if(previousState == 1 && this.state == 2 || previousState == this.state) {
            if(inventory.getCursorStack() == null) {
               this.reset();
            } else if(this.state == 0) {
               this.anchor = extractHigh(button);
               if(isValidMode(this.anchor, player)) {
                  this.state = 1;
                  this.activeCells.clear();
               } else {
                  this.reset();
               }
            } else if(this.state == 1) {
               Slot slot = this.cellAt(slotId);
               // A slot is added only while the cursor holds more items than slots already chosen,
               // so each chosen slot can get at least one item.
               if(slot != null && canMergeInto(slot, inventory.getCursorStack(), true) && slot.isItemValid(inventory.getCursorStack()) && inventory.getCursorStack().count > this.activeCells.size() && this.isAvailable(slot)) {
                  this.activeCells.add(slot);
               }
            } else if(this.state == 2) {
               if(!this.activeCells.isEmpty()) {
                  ItemStack cursorCopy = inventory.getCursorStack().copy();
                  // Counts down from the cursor size by what each slot gains. For example, 10
                  // items over 3 slots in mode 0 gives each slot floor(10/3) = 3, leaving 1 item
                  // on the cursor.
                  int remaining = inventory.getCursorStack().count;

                  for(Slot slot : (Set<Slot>)this.activeCells) {
                     if(slot != null && canMergeInto(slot, inventory.getCursorStack(), true) && slot.isItemValid(inventory.getCursorStack()) && inventory.getCursorStack().count >= this.activeCells.size() && this.isAvailable(slot)) {
                        ItemStack placed = cursorCopy.copy();
                        // Placed count is computed as a slot total, so the slot's existing count
                        // is added to it and subtracted again when charging the cursor.
                        int existing = slot.hasTarget()?slot.getOwner().count:0;
                        applyMode(this.activeCells, this.anchor, placed, existing);
                        // Caps the total at the item's maximum and then at the slot's limit, so
                        // the cursor is charged only for what really fits.
                        if(placed.count > placed.getMaxCount()) {
                           placed.count = placed.getMaxCount();
                        }

                        if(placed.count > slot.getStackLimit(placed)) {
                           placed.count = slot.getStackLimit(placed);
                        }

                        remaining -= placed.count - existing;
                        slot.onHit(placed);
                     }
                  }

                  cursorCopy.count = remaining;
                  if(cursorCopy.count <= 0) {
                     cursorCopy = null;
                  }

                  inventory.setCursorStack(cursorCopy);
               }

               this.reset();
            } else {
               this.reset();
            }
         } else {
            this.reset();
         }
      } else if(this.state != 0) {
         this.reset();
      } else if(mode != 0 && mode != 1 || button != 0 && button != 1) {
         // Mode 2 swaps with the hotbar slot given by button 0 to 8.
         if(mode == 2 && button >= 0 && button < 9) {
            // swap with a hotbar slot
            Slot slot = this.cellAt(slotId);
            if(slot != null && slot.canTakeStack(player)) {
               ItemStack hotbarStack = inventory.getStack(button);
               // The swap can go straight through if the hotbar slot is empty, or if the clicked
               // slot is in the player's own inventory and accepts the hotbar stack. Otherwise the
               // hotbar stack needs a free inventory slot to move into.
               int canSwap = hotbarStack != null && (slot.inventory != inventory || !slot.isItemValid(hotbarStack))?0:1;
               int emptySlot = -1;
               if(canSwap == 0) {
                  emptySlot = inventory.getFirstEmptySlot();
                  canSwap |= emptySlot > -1?1:0;
               }

               if(slot.hasTarget() && canSwap != 0) {
                  ItemStack slotStack = slot.getOwner();
                  inventory.setStack(button, slotStack.copy());
                  // With a free slot, the hotbar stack goes back into the inventory and the
                  // clicked slot is emptied. Without one, nothing more happens, even though the
                  // hotbar already holds a copy of the slot's stack.
                  if((slot.inventory != inventory || !slot.isItemValid(hotbarStack)) && hotbarStack != null) {
                     if(emptySlot > -1) {
                        inventory.addStack(hotbarStack);
                        slot.decreaseStack(slotStack.count);
                        slot.onHit((ItemStack)null);
                        slot.onTake(player, slotStack);
                     }
                  } else {
                     slot.decreaseStack(slotStack.count);
                     slot.onHit(hotbarStack);
                     slot.onTake(player, slotStack);
                  }
               } else if(!slot.hasTarget() && hotbarStack != null && slot.isItemValid(hotbarStack)) {
                  inventory.setStack(button, (ItemStack)null);
                  slot.onHit(hotbarStack);
               }
            }
         } else if(mode == 3 && player.capabilities.isCreativeMode && inventory.getCursorStack() == null && slotId >= 0) {
            // creative copy of a full stack onto the cursor
            Slot slot = this.cellAt(slotId);
            if(slot != null && slot.hasTarget()) {
               ItemStack clone = slot.getOwner().copy();
               // Creative copy always fills to the item's maximum stack size, whatever the clicked
               // slot holds.
               clone.count = clone.getMaxCount();
               inventory.setCursorStack(clone);
            }
         } else if(mode == 4 && inventory.getCursorStack() == null && slotId >= 0) {
            // drop one item or the whole stack from the slot
            Slot slot = this.cellAt(slotId);
            if(slot != null && slot.hasTarget() && slot.canTakeStack(player)) {
               // Button 0 drops a single item and any other button drops the whole stack.
               ItemStack dropped = slot.decreaseStack(button == 0?1:slot.getOwner().count);
               slot.onTake(player, dropped);
               player.dropItem(dropped, true);
            }
         } else if(mode == 6 && slotId >= 0 && slotId < this.cells.size()) {
            // collect matching items onto the cursor, partial stacks first
            Slot slot = (Slot)this.cells.get(slotId);
            ItemStack cursor = inventory.getCursorStack();
            // Collecting runs only when the cursor holds a stack and the clicked slot has nothing
            // it can give up.
            if(cursor != null && (slot == null || !slot.hasTarget() || !slot.canTakeStack(player))) {
               // Button 0 scans from the first slot forward; any other button scans from the last
               // slot backward.
               int start = button == 0?0:this.cells.size() - 1;
               int step = button == 0?1:-1;

               for(int pass = 0; pass < 2; ++pass) {
                  for(int index = start; index >= 0 && index < this.cells.size() && cursor.count < cursor.getMaxCount(); index += step) {
                     Slot other = (Slot)this.cells.get(index);
                     // Pass 0 skips full stacks so partial stacks are drained first. Pass 1 takes
                     // from any matching stack until the cursor is full.
                     if(other.hasTarget() && canMergeInto(other, cursor, true) && other.canTakeStack(player) && this.canMergeWith(cursor, other) && (pass != 0 || other.getOwner().count != other.getOwner().getMaxCount())) {
                        // Takes no more than the cursor has room for. For example, a cursor of 60
                        // with a maximum of 64 takes at most 4 from a slot holding 10.
                        int amount = Math.min(cursor.getMaxCount() - cursor.count, other.getOwner().count);
                        ItemStack taken = other.decreaseStack(amount);
                        cursor.count += amount;
                        if(taken.count <= 0) {
                           other.onHit((ItemStack)null);
                        }

                        other.onTake(player, taken);
                     }
                  }
               }
            }

            this.notifyChanged();
         }
      } else if(slotId == -999) {
         // click outside the window drops the cursor stack
         if(inventory.getCursorStack() != null) {
            // Button 0 drops the whole cursor stack; button 1 splits off and drops one item,
            // clearing the cursor when that leaves it empty.
            if(button == 0) {
               player.dropItem(inventory.getCursorStack(), true);
               inventory.setCursorStack((ItemStack)null);
            }

            if(button == 1) {
               player.dropItem(inventory.getCursorStack().split(1), true);
               if(inventory.getCursorStack().count == 0) {
                  inventory.setCursorStack((ItemStack)null);
               }
            }
         }
      } else if(mode == 1) {
         // quick transfer, repeated while the same item stays in the slot
         if(slotId < 0) {
            return null;
         }

         Slot slot = this.cellAt(slotId);
         if(slot != null && slot.canTakeStack(player)) {
            ItemStack moved = this.transferStackInSlot(player, slotId);
            if(moved != null) {
               Item item = moved.getItem();
               result = moved.copy();
               // If the slot still holds the same item after a transfer, the transfer is requested
               // again through onChildChanged.
               if(slot.getOwner() != null && slot.getOwner().getItem() == item) {
                  this.onChildChanged(slotId, button, true, player);
               }
            }
         }
      } else {
         if(slotId < 0) {
            return null;
         }

         Slot slot = this.cellAt(slotId);
         if(slot != null) {
            ItemStack slotStack = slot.getOwner();
            ItemStack cursor = inventory.getCursorStack();
            if(slotStack != null) {
               result = slotStack.copy();
            }

            if(slotStack == null) {
               if(cursor != null && slot.isItemValid(cursor)) {
                  // Button 0 places the whole cursor stack and button 1 places a single item, in
                  // either case capped at the slot's limit for that stack.
                  int amount = button == 0?cursor.count:1;
                  if(amount > slot.getStackLimit(cursor)) {
                     amount = slot.getStackLimit(cursor);
                  }

                  if(cursor.count >= amount) {
                     slot.onHit(cursor.split(amount));
                  }

                  if(cursor.count == 0) {
                     inventory.setCursorStack((ItemStack)null);
                  }
               }
            } else if(slot.canTakeStack(player)) {
               if(cursor == null) {
                  // Button 0 takes the whole stack; button 1 takes half, rounded up, so a stack of
                  // 5 puts 3 on the cursor and leaves 2.
                  inventory.setCursorStack(slot.decreaseStack(button == 0?slotStack.count:(slotStack.count + 1) / 2));
                  if(slotStack.count == 0) {
                     slot.onHit((ItemStack)null);
                  }

                  slot.onTake(player, inventory.getCursorStack());
               } else if(slot.isItemValid(cursor)) {
                  // A merge needs the same item, damage and tag. The amount is capped both by the
                  // room under the slot limit and by the item maximum. For example, a slot of 60
                  // with a cursor of 10 and maximum 64 takes 4.
                  if(slotStack.getItem() == cursor.getItem() && slotStack.getDamage() == cursor.getDamage() && ItemStack.tagsMatch(slotStack, cursor)) {
                     int amount = button == 0?cursor.count:1;
                     if(amount > slot.getStackLimit(cursor) - slotStack.count) {
                        amount = slot.getStackLimit(cursor) - slotStack.count;
                     }

                     if(amount > cursor.getMaxCount() - slotStack.count) {
                        amount = cursor.getMaxCount() - slotStack.count;
                     }

                     cursor.split(amount);
                     if(cursor.count == 0) {
                        inventory.setCursorStack((ItemStack)null);
                     }

                     slotStack.count += amount;
                  } else if(cursor.count <= slot.getStackLimit(cursor)) {
                     slot.onHit(cursor);
                     inventory.setCursorStack(slotStack);
                  }
               } else if(slotStack.getItem() == cursor.getItem() && cursor.getMaxCount() > 1 && (!slotStack.isDamageable() || slotStack.getDamage() == cursor.getDamage()) && ItemStack.tagsMatch(slotStack, cursor)) {
                  int count = slotStack.count;
                  if(count > 0 && count + cursor.count <= cursor.getMaxCount()) {
                     cursor.count += count;
                     if(slot.decreaseStack(count).count == 0) {
                        slot.onHit((ItemStack)null);
                     }

                     slot.onTake(player, inventory.getCursorStack());
                  }
               }
            }

            // Called for every plain click on an existing slot, whether or not anything moved.
            slot.tick();
         }
      }

      return result;
   }

   public boolean canMergeWith(ItemStack stack, Slot slot) {
      return this.canMergeInto(stack, slot);
   }

   protected void dispatch(int slotId, int button, boolean repeat, Player player) {
      this.handleInput(slotId, button, 1, player);
   }

   /**
    * Drops any stack still on the cursor and clears the cursor, so no items are left held.
    */
   public void returnCursor(Player player) {
      PlayerInventory inventory = player.inventory;
      if(inventory.getCursorStack() != null) {
         player.dropItem(inventory.getCursorStack(), false);
         inventory.setCursorStack((ItemStack)null);
      }

   }

   public void onChildChanged(Inventory inventory) {
      this.notifyChanged();
   }

   public void detachAt(int index, ItemStack stack) {
      this.getCell(index).onHit(stack);
   }

   /**
    * Writes the array into slots by position, starting at slot 0; the array must not be longer
    * than the slot list.
    */
   public void detachAll(ItemStack[] stacks) {
      for(int index = 0; index < stacks.length; ++index) {
         this.getCell(index).onHit(stacks[index]);
      }

   }

   public void onRangeChanged(int id, int value) {
   }

   /**
    * The counter is a short, so after 32767 it wraps to negative values.
    */
   public short nextId(PlayerInventory inventory) {
      ++this.idCounter;
      return this.idCounter;
   }

   public boolean isFree(Player player) {
      return !this.blockedCells.contains(player);
   }

   /**
    * A true value removes the player from the set and a false value adds them.
    */
   public void setBlocked(Player player, boolean free) {
      if(free) {
         this.blockedCells.remove(player);
      } else {
         this.blockedCells.add(player);
      }

   }

   public boolean accepts(Player player) {
      return this.canInteractWith(player);
   }

   /**
    * End is exclusive. First tops up matching partial stacks in the range, then puts any remainder
    * into the first empty slot. Returns whether anything moved. For example, 40 items against an
    * existing 30 with a maximum of 64 raise the slot to 64 and leave 6 to carry on.
    */
   protected boolean mergeRange(ItemStack stack, int start, int end, boolean reverse) {
      boolean merged = false;
      int index = start;
      if(reverse) {
         index = end - 1;
      }

      Slot slot;
      ItemStack existing;
      if(stack.isStackable()) {
         while(stack.count > 0 && (!reverse && index < end || reverse && index >= start)) {
            slot = (Slot)this.cells.get(index);
            existing = slot.getOwner();
            if(existing != null && existing.getItem() == stack.getItem() && (!stack.isDamageable() || stack.getDamage() == existing.getDamage()) && ItemStack.tagsMatch(stack, existing)) {
               int total = existing.count + stack.count;
               if(total <= stack.getMaxCount()) {
                  stack.count = 0;
                  existing.count = total;
                  slot.tick();
                  merged = true;
               } else if(existing.count < stack.getMaxCount()) {
                  // Moves only what fits: the item maximum minus the slot's current count.
                  stack.count -= stack.getMaxCount() - existing.count;
                  existing.count = stack.getMaxCount();
                  slot.tick();
                  merged = true;
               }
            }

            if(reverse) {
               --index;
            } else {
               ++index;
            }
         }
      }

      // Runs even for a stack that cannot stack, so such a stack goes straight to an empty slot.
      if(stack.count > 0) {
         if(reverse) {
            index = end - 1;
         } else {
            index = start;
         }

         while(!reverse && index < end || reverse && index >= start) {
            slot = (Slot)this.cells.get(index);
            if(slot.getOwner() == null) {
               // An empty slot gets a copy of the whole remainder, and the caller's stack drops to
               // zero, so the method returns at once.
               slot.onHit(stack.copy());
               slot.tick();
               stack.count = 0;
               return true;
            }

            if(reverse) {
               --index;
            } else {
               ++index;
            }
         }
      }

      return merged;
   }

   /**
    * Bits 2 and 3 of the value, giving 0 to 3.
    */
   public static int extractHigh(int value) {
      return value >> 2 & 3;
   }

   public static int extractLow(int value) {
      return value & 3;
   }

   /**
    * Inverse of extractLow and extractHigh. Each part is masked to two bits, so packBits(1, 2) is
    * 9.
    */
   public static int packBits(int low, int high) {
      return low & 3 | (high & 3) << 2;
   }

   /**
    * Modes 0 and 1 are open to any player; mode 2 needs creative mode.
    */
   public static boolean isValidMode(int mode, Player player) {
      return mode == 0?true:(mode == 1?true:mode == 2 && player.capabilities.isCreativeMode);
   }

   /**
    * Ends any drag: state goes back to idle and the chosen slots are forgotten.
    */
   protected void reset() {
      this.state = 0;
      this.activeCells.clear();
   }

   /**
    * An empty or missing slot always accepts. A filled slot needs the same item and tag. With
    * ignoreCount set, only its existing count is checked against the maximum; otherwise the
    * incoming count is added first.
    */
   public static boolean canMergeInto(Slot slot, ItemStack stack, boolean ignoreCount) {
      boolean result = slot == null || !slot.hasTarget();
      if (slot != null && slot.hasTarget() && stack != null && stack.isSameItem(slot.getOwner()) && ItemStack.tagsMatch(slot.getOwner(), stack)) {
         int extra = ignoreCount ? 0 : stack.count;
         result |= slot.getOwner().count + extra <= stack.getMaxCount();
      }
      return result;
   }

   /**
    * Mode 0 splits the stack evenly over the set, rounding down; mode 1 gives one item; mode 2
    * gives the item's full stack. The base count is then added, so the result is the slot's new
    * total.
    */
   public static void applyMode(Set set, int mode, ItemStack stack, int base) {
      switch(mode) {
      case 0:
         stack.count = MathUtil.floor((float)stack.count / (float)set.size());
         break;
      case 1:
         stack.count = 1;
         break;
      case 2:
         stack.count = stack.getItem().getMaxCount();
         break;
      default:
         break;
      }

      stack.count += base;
   }

   public boolean isAvailable(Slot slot) {
      return true;
   }

   public static int fillLevelOf(TileEntity blockEntity) {
      return blockEntity instanceof Inventory?computeFillLevel((Inventory)blockEntity):0;
   }

   /** Other spellings of fillLevelOf: the comparator signal of a block entity's inventory. */
   public static int calcRedstone(TileEntity blockEntity) {
      return fillLevelOf(blockEntity);
   }

   public static int calcRedstoneFromInventory(TileEntity blockEntity) {
      return fillLevelOf(blockEntity);
   }

   /**
    * Sums each filled slot's fullness against the smaller of the inventory and item limits,
    * averages over all slots, scales to 0 through 14, and adds 1 if any slot holds a stack. For
    * example, one stack of 32 out of 64 in 9 slots gives floor(0.0556 × 14) + 1 = 1.
    */
   public static int computeFillLevel(Inventory inventory) {
      if(inventory == null) {
         return 0;
      } else {
         int filled = 0;
         float fraction = 0.0F;

         for(int index = 0; index < inventory.getSize(); ++index) {
            ItemStack stack = inventory.getCell(index);
            if(stack != null) {
               fraction += (float)stack.count / (float)Math.min(inventory.getMaxStackSize(), stack.getMaxCount());
               ++filled;
            }
         }

         fraction /= (float)inventory.getSize();
         return MathUtil.floor(fraction * 14.0F) + (filled > 0?1:0);
      }
   }

   /**
    * Same as extractLow: the drag stage held in a packed button value.
    */
   public static int getDragEvent(int value) {
      return extractLow(value);
   }

   // The same operations under the other names callers and subclasses use; each calls the next.

   /** The id the server and client use for this open container. */
   public int windowId;

   protected Slot addSlot(Slot slot) {
      return this.addCell(slot);
   }

   public ItemStack slotClick(int slotId, int button, int mode, Player player) {
      return this.handleInput(slotId, button, mode, player);
   }

   /** Shift-click: moves the slot's stack elsewhere; the base only returns it. */
   public ItemStack transferStackInSlot(Player player, int slotId) {
      return this.handleInput(player, slotId);
   }

   /**
    * Returns the slot's current stack without moving it, or null for an index outside the slot
    * list.
    */
   public ItemStack handleInput(Player player, int slotId) {
      return this.findCellFor(player, slotId);
   }

   public ItemStack findCellFor(Player player, int slotId) {
      return this.spanAt(player, slotId);
   }

   /** Repeats a shift-click while the slot keeps the same item. */
   protected void onChildChanged(int slotId, int button, boolean repeat, Player player) {
      this.dispatch(slotId, button, repeat, player);
   }

   /**
    * The base accepts every stack and slot pair; canMergeWith and the mode 6 collect loop depend
    * on this check.
    */
   public boolean canMergeInto(ItemStack stack, Slot slot) {
      return true;
   }

   /** Whether the player may still use the container; open containers are usable by default. */
   public boolean canInteractWith(Player player) {
      return this.canHit(player);
   }

   public boolean canHit(Player player) {
      return this.canInteract(player);
   }

   public boolean canInteract(Player player) {
      return true;
   }

   /**
    * Anything left on the cursor is dropped when the container closes.
    */
   public void onContainerClosed(Player player) {
      this.returnCursor(player);
   }

   /** Sends the changes since the last call to the listeners. */
   public void onContainerClosed() {
      this.notifyChanged();
   }

   /**
    * Registers the listener, so it has the same duplicate rule as addListener.
    */
   public void onCraftMatrixChanged(ContainerListener listener) {
      this.addListener(listener);
   }

   public void setField(int id, int value) {
      this.onRangeChanged(id, value);
   }


   public Slot getSlot(int index) {
      return this.getCell(index);
   }

   public void detectAndSendChanges() {
      this.notifyChanged();
   }

   protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
      return this.mergeRange(stack, start, end, reverse);
   }

   protected boolean mergeStack(ItemStack stack, int start, int end, boolean reverse) {
      return this.mergeRange(stack, start, end, reverse);
   }

   /**
    * Despite its name, this overload merges the stack into the range, exactly like mergeItemStack.
    */
   protected boolean canMergeInto(ItemStack stack, int start, int end, boolean reverse) {
      return this.mergeRange(stack, start, end, reverse);
   }

   public short getNextTransactionId(PlayerInventory inventory) {
      return this.nextId(inventory);
   }

   public List getStacks() {
      return this.getSpans();
   }

   public void broadcastChanges() {
      this.notifyChanged();
   }
}
