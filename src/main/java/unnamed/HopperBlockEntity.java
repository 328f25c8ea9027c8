package unnamed;

import java.util.List;

/**
 * Five-slot container that, while enabled and off cooldown, pushes one item to the inventory it
 * faces and pulls one item from the inventory or loose item above it; any successful move starts
 * an 8-tick cooldown.
 */
public class HopperBlockEntity extends EntityTrackerBase implements Hopper, IPosition, Tickable {
    /** The item stacks this hopper holds. */
    private ItemStack[] items = new ItemStack[5];
    /** Hopper's customized name. */
    private String customName;
    /** Time to wait between transfers. */
    private int transferCooldown = -1;

    /**
     * Reads the block entity data from an NBT compound.
     * 
     * @param nbt NBT compound to read from
     */
    @Override
    public void readNbt(NbtCompound nbt) {
        super.readNbt(nbt);

        ListTag list = nbt.getList("Items", 10);
        // getSize returns items.length, so the array keeps its current length (5 as declared) and
        // every slot starts null before the saved entries fill it.
        this.items = new ItemStack[this.getSize()];

        // Without a saved name, any name already set stays.
        if (nbt.contains("CustomName", 8)) {
            this.customName = nbt.getString("CustomName");
        }

        this.transferCooldown = nbt.getInt("TransferCooldown");

        for (int i = 0; i < list.size(); i++) {
            NbtCompound entry = list.getCompound(i);
            byte slot = entry.getByte("Slot");
            // The slot is a signed byte; entries with a negative or too large slot are dropped.
            if (slot >= 0 && slot < this.items.length) {
                this.items[slot] = ItemStack.fromNbt(entry);
            }
        }
    }

    /**
     * Writes the block entity data to an NBT compound.
     * 
     * @param nbt NBT compound to write to
     */
    @Override
    public void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        ListTag list = new ListTag();

        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] != null) {
                NbtCompound entry = new NbtCompound();
                // Empty slots are not written, so they stay null when read back. The byte cast
                // holds for slot numbers up to 127.
                entry.putByte("Slot", (byte) i);
                this.items[i].writeNbt(entry);
                list.add(entry);
            }
        }

        nbt.put("Items", list);
        nbt.putInt("TransferCooldown", this.transferCooldown);

        if (this.hasCustomName()) {
            nbt.putString("CustomName", this.customName);
        }
    }

    /**
     * Marks the block entity dirty.
     */
    @Override
    public void markDirty() {
        super.markDirty();
    }

    /**
     * Gets the number of slots in the hopper's inventory.
     * 
     * @return Number of slots in hopper inventory
     */
    @Override
    public int getSize() {
        return this.items.length;
    }

    /**
     * Gets the item stack in a slot.
     * 
     * @param i Slot
     * @return Item stack in slot
     */
    @Override
    public ItemStack getStack(int i) {
        // The stored object is returned, so changes made to it change the slot.
        return this.items[i];
    }

    /**
     * Removes a number of items from a slot.
     * 
     * @param i Slot to remove from
     * @param amount Number of items to remove
     * @return Item stack with proportional number of items, or null
     */
    @Override
    public ItemStack removeStack(int i, int amount) {
        if (this.items[i] != null) {
            ItemStack item;
            // Asking for at least the whole stack hands over the stored object itself and empties
            // the slot.
            if (this.items[i].count <= amount) {
                item = this.items[i];
                this.items[i] = null;
                return item;
            } else {
                item = this.items[i].split(amount);
                if (this.items[i].count == 0) {
                    this.items[i] = null;
                }
                return item;
            }
        } else {
            return null;
        }
    }

    /**
     * Removes an item from a slot.
     * 
     * @param i Slot to remove from
     * @return Item stack from slot, or null
     */
    @Override
    public ItemStack removeStack(int i) {
        if (this.items[i] != null) {
            ItemStack item = this.items[i];
            this.items[i] = null;
            return item;
        } else {
            return null;
        }
    }

    /**
     * Puts an item stack into a slot, capping its count at the maximum stack size.
     * 
     * @param i Slot
     * @param itemStack Item stack
     */
    @Override
    public void setStack(int i, ItemStack itemStack) {
        this.items[i] = itemStack;
        // The count is capped on the passed stack itself, so the caller's object changes too; a
        // stack of 70 becomes 64, and the other 6 are kept nowhere.
        if (itemStack != null && itemStack.count > this.getMaxCountPerStack()) {
            itemStack.count = this.getMaxCountPerStack();
        }

    }

    /**
     * Returns the customName, "container.hopper" if one has not been set.
     * 
     * @return Customized or default hopper name
     */
    @Override
    public String getName() {
        // An empty custom name counts as unset, so the default key is returned.
        return this.hasCustomName() ? this.customName : "container.hopper";
    }

    /**
     * Checks whether or not the hopper has a customized name.
     * 
     * @return true if name has been customized
     */
    @Override
    public boolean hasCustomName() {
        if (this.customName != null && this.customName.length() > 0) {
            return true;
        } else {
            return false;
        }
        
    }

    /**
     * Set the hopper's name.
     */
    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Gets the largest stack size a slot may hold.
     */
    @Override
    public int getMaxCountPerStack() {
        return 64;
    }

    /**
     * Checks whether or not a player may use the hopper.
     * 
     * @param player Player character entity
     * @return true if player can use hopper
     */
    @Override
    public boolean canPlayerUse(Player player) {
        // A block entity that is no longer the one at its position cannot be used.
        if (this.world.getBlockEntity(this.pos) != this) {
            return false;
        } else {
            // 64.0 is a squared distance: the player must be within 8 blocks of the block's
            // centre.
            return player.getDistanceSq((double) this.pos.getX() + 0.5D, (double) this.pos.getY() + 0.5D,
                    (double) this.pos.getZ() + 0.5D) <= 64.0D;
        }

    }

    /**
     * Does nothing when a player opens the hopper.
     * 
     * @param player Player character entity
     */
    @Override
    public void onOpen(Player player) {
    }

    /**
     * Does nothing when a player closes the hopper.
     * 
     * @param player Player character entity
     */
    @Override
    public void onClose(Player player) {
    }

    /**
     * Accepts any item in any slot.
     * 
     * @param i Number of slot
     * @param stack Item stack
     */
    @Override
    public boolean isValid(int i, ItemStack stack) {
        return true;
    }

    /**
     * Counts down and transfers items between inventories.
     */
    @Override
    public void tick() { // decrement cooldown time each tick, transfer items
        if (this.world != null && !this.world.isRemote) { // if the world exists and is not on the client,
            // The counter falls once per tick; after transfer sets 8, eight ticks bring it to 0
            // and the next transfer runs on that tick.
            this.transferCooldown--;
            if (!this.isOnCooldown()) {
                // Resetting to 0 stops the counter from falling further below zero while nothing
                // moves; the start value -1 becomes -2 on the first tick and is reset here.
                this.setTransferCooldown(0);
                this.transfer();
            }
        }
    }

    /**
     * Moves items out of and into the hopper when it is enabled and not on cooldown.
     * 
     * @return true if any items were moved
     */
    public boolean transfer() {
        if (this.world != null && !this.world.isRemote) {
            // The cooldown is checked again here because transfer is public and may be called
            // outside tick.
            if (!this.isOnCooldown() && FacingSlabBlock.isEnabledFromMeta(this.getCachedState())) {
                boolean changed = false;

                if (!this.isEmpty()) { // if not empty
                    changed = this.takeFromAbove(); // store the result of the method
                }

                if (!this.isFull()) { // if not full
                    // The call comes before "|| changed" so pulling is still tried after a
                    // successful push; with the operands swapped, a push that moved an item would
                    // skip the pull.
                    changed = pickUpItemEntity(this) || changed; // store the result of the method, or the current value
                }

                if (changed) { // if the result of one of the methods was positive,
                    // When nothing moved, the cooldown stays at 0, so the hopper tries again on
                    // the next tick.
                    this.setTransferCooldown(8); // set cooldown to 8,
                    this.markDirty();
                    return true; // and return true
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns a boolean indicating whether or not any of the items is non-null.
     * 
     * @return true if the hopper is entirely empty
     */
    private boolean isEmpty() {
        ItemStack[] array = this.items; // reference the stacks
        int length = array.length; // number of item stacks
        for (int i = 0; i < length; i++) {
            ItemStack item = array[i]; // reference to the stack
            if (item != null) {
                return false; // return false if any of the stacks are not null
            }
        }

        return true;
    }

    /**
     * Returns a boolean indicating whether or not every slot holds a stack at
     * exactly max stack count.
     * 
     * @return true if the hopper is entirely full
     */
    private boolean isFull() {
        ItemStack[] array = this.items; // reference the stacks
        int length = array.length; // number of item stacks
        for (int i = 0; i < length; i++) {
            ItemStack item = array[i]; // reference to the stack
            // Full is judged against each item's own maximum, so a slot can count as full below
            // 64.
            if ((item == null) || (item.count != item.getMaxCount())) {
                return false; // return false if any of the stacks aren't full
            }
        }

        return true;
    }

    /**
     * Transfers one item from the hopper into the inventory the hopper faces.
     * 
     * @return true if item was transferred
     */
    private boolean takeFromAbove() {
        Inventory inventory = this.getInputInventory(); // the inventory the hopper faces
        if (inventory == null) { // if there isn't an inventory, return false
            return false;
        } else {
            // The target is reached through its side that faces the hopper, hence the opposite of
            // the hopper's facing.
            Direction facing = ((Direction) FacingSlabBlock.facingFromMeta(this.getCachedState())).getOpposite();
            // A full target is skipped before any slot is touched, so no item is removed and then
            // put back.
            if (this.isInventoryFull(inventory, facing)) { // if the target inventory is full, return false
                return false;
            } else {
                // At most one item moves per call, from the lowest-numbered slot whose item the
                // target accepts.
                for (int i = 0; i < this.getSize(); i++) { // for each slot in this inventory,
                    if (this.getStack(i) != null) { // if the slot is not empty,
                        // removeStack(i, 1) below changes the live stack in this slot, so this
                        // copy is what puts the slot back with its old count when the target takes
                        // nothing.
                        ItemStack item0 = this.getStack(i).copy(); // copy the item stack
                        // insert one item taken from the slot
                        ItemStack item1 = insertStack(inventory, this.removeStack(i, 1), facing);
                        // insertStack returns null once the single item has been placed; any other
                        // result means it stayed out.
                        if ((item1 == null) || (item1.count == 0)) { // if the transfer succeeded,
                            inventory.markDirty(); // tell the other inventory it's been changed
                            return true; // and return true
                        }

                        this.setStack(i, item0); // otherwise restore the slot from the copy
                    }
                }

                return false;
            }
        }
    }

    /**
     * Checks whether every slot reachable from the direction holds a full stack.
     * 
     * @param inventory Inventory to check
     * @param direction Direction to read from
     * @return true if the inventory is full
     */
    private boolean isInventoryFull(Inventory inventory, Direction direction) {
        // For a sided inventory, only the slots exposed on that side count; if it exposes none,
        // the inventory counts as full.
        if (inventory instanceof SidedInventory) {
            SidedInventory sided_inv = (SidedInventory) inventory; // reference the inventory as a SidedInventory
            int[] result = sided_inv.getSlots(direction); // get the slots that can be read from the direction

            for (int i = 0; i < result.length; i++) { // for each of these slots,
                ItemStack slot = sided_inv.getStack(result[i]); // reference each slot's item stack
                if ((slot == null) || (slot.count != slot.getMaxCount())) { // an empty or partial slot means
                                                                            // the inventory is not full
                    return false;
                }
            }
        } else {
            int size = inventory.getSize(); // or determine the amount of slots
            for (int i = 0; i < size; i++) { // for each slot,
                ItemStack slot = inventory.getStack(i); // reference the item stack
                if ((slot == null) || (slot.count != slot.getMaxCount())) { // an empty or partial slot means
                                                                            // the inventory is not full
                    return false;
                }
            }
        }

        return true; // every slot is full
    }

    /**
     * Checks whether no slot reachable from the direction holds a stack.
     * 
     * @param inventory Inventory to check
     * @param direction Direction to read from
     * @return true if the inventory is empty
     */
    private static boolean isInventoryEmpty(Inventory inventory, Direction direction) {
        // For a sided inventory that exposes no slots on this side, the inventory counts as empty,
        // so nothing is pulled from it.
        if (inventory instanceof SidedInventory) {
            SidedInventory sided_inv = (SidedInventory) inventory; // reference the inventory as a SidedInventory
            int[] slots = sided_inv.getSlots(direction); // get the slots that can be read from the direction

            for (int i = 0; i < slots.length; i++) { // for each slot,
                if ((sided_inv.getStack(slots[i]) != null)) { // if any are not null, return false
                    return false;
                }
            }
        } else {
            int length = inventory.getSize(); // or determine the number of slots
            for (int i = 0; i < length; i++) { // for each slot,
                if (inventory.getStack(i) != null) { // if any are not null, return false
                    return false;
                }
            }
        }

        return true; // every slot is empty
    }

    /**
     * Pulls an item into the hopper from the inventory above it, or else from an
     * item entity lying above it.
     * 
     * @param inventory Hopper to fill
     * @return true if an item was pulled in
     */
    public static boolean pickUpItemEntity(Hopper inventory) {
        Inventory inventory1 = getInputContainer(inventory); // get the inventory above the hopper, if it exists
        if (inventory1 != null) { // if there is an inventory above the hopper,
            // The inventory above is read through its bottom face.
            Direction direction = Direction.DOWN; // the side it is read from
            if (isInventoryEmpty(inventory1, direction)) { // if there isn't anything in the contacted inventory,
                return false; // return false
            }

            if (inventory1 instanceof SidedInventory) {
                SidedInventory sided_inv = (SidedInventory) inventory1; // reference the inventory as a SidedInventory
                int[] slots = sided_inv.getSlots(direction); // get the slots that can be read from the direction
                // try to pull an item from each reachable slot
                for (int i = 0; i < slots.length; i++) {
                    if (insertSlot(inventory, inventory1, slots[i], direction)) {
                        return true;
                    }
                }
            } else {
                int size = inventory1.getSize(); // or determine the size of the inventory
                // try to pull an item from each slot
                for (int i = 0; i < size; i++) {
                    if (insertSlot(inventory, inventory1, i, direction)) {
                        return true;
                    }
                }
            }
        } else { // if there is no inventory above the hopper,
            // Loose items are only taken when no inventory stands above; the search box is the
            // block space directly over the hopper.
            EntityItem entity = getItemEntity(inventory.getWorld(), inventory.getX(), inventory.getY() + 1.0D,
                    inventory.getZ()); // check to see if there is an ItemEntity above the hopper

            if (entity != null) { // if there is one,
                return insertFromEntity(inventory, entity); // return if we can insert the entity: if not, nothing
                                                            // happens.
            }
        }

        return false;
    }

    /**
     * Moves one item from a slot of another inventory into the hopper.
     * 
     * @param inventory1 Hopper to fill
     * @param inventory2 Inventory to take from
     * @param i Slot to take from
     * @param direction Side the slot is read from
     * @return true if an item was moved
     */
    private static boolean insertSlot(Hopper inventory1, Inventory inventory2, int i, Direction direction) {
        ItemStack item0 = inventory2.getStack(i);
        if ((item0 != null) && canExtractSlot(inventory2, item0, i, direction)) { // if the slot holds a stack
                                                                                   // that may be extracted,
            ItemStack item1 = item0.copy(); // copy off the item stack,
            // A null direction makes insertStack offer the item to every hopper slot without a
            // side check.
            ItemStack item2 = insertStack(inventory1, inventory2.decrStackSize(i, 1), (Direction) null); // remove one and
                                                                                                       // try and insert
                                                                                                       // that single
                                                                                                       // item into the
                                                                                                       // inventory
            if ((item2 == null) || (item2.count == 0)) { // if it succeeds, tell the inventory they've been dirtied,
                inventory2.markDirty(); // and return true
                return true;
            }

            inventory2.setStack(i, item1); // otherwise reset the stack to its previous state
        }

        return false;
    }

    /**
     * Inserts the stack of an item entity into an inventory.
     * 
     * @param inventory Inventory to fill
     * @param itemEntity Item entity to take from
     * @return true if the whole stack was inserted and the entity removed
     */
    public static boolean insertFromEntity(Inventory inventory, EntityItem itemEntity) {
        boolean changed = false;
        if (itemEntity == null) { // if there's no item to insert, drop out
            return false;
        } else {
            // The entity's stack is copied because insertStackSlot may put the passed object
            // itself into an empty slot; without the copy, the entity and the inventory would
            // share one stack.
            ItemStack item = insertStack(inventory, itemEntity.getStack().copy(), (Direction) null);
            if ((item == null) || (item.count == 0)) { // if the item has been inserted completely,
                changed = true;
                itemEntity.remove();
            } else {
                itemEntity.setStack(item); // if not, give the entity the remainder
            }

            // A partial insertion returns false even though some items did move into the
            // inventory.
            return changed;
        }
    }

    /**
     * Inserts a stack into an inventory, slot by slot.
     * 
     * @param inventory Inventory to fill
     * @param itemStack Stack to insert
     * @param direction Side to insert from, or null
     * @return The remainder of the stack, or null if all was inserted
     */
    public static ItemStack insertStack(Inventory inventory, ItemStack itemStack, Direction direction) {
        // With a null direction, even a sided inventory is scanned over every slot, and canInsert
        // then receives a null direction.
        if ((inventory instanceof SidedInventory) && (direction != null)) { // if the inventory is sided and a
                                                                             // direction is given,
            SidedInventory sided_inv = (SidedInventory) inventory; // reference inventory as a sided one,
            int[] slots = sided_inv.getSlots(direction); // find out which slots can have stuff put in them,
            // and, for each slot, try to insert the itemstack, one stack at a time.
            for (int i = 0; (i < slots.length) && (itemStack != null) && (itemStack.count > 0); i++) {
                itemStack = insertStackSlot(inventory, itemStack, slots[i], direction);
            }
        } else {
            int size = inventory.getSize(); // otherwise use every slot
            // do the same thing as before but without the direction logic
            for (int i = 0; (i < size) && (itemStack != null) && (itemStack.count > 0); i++) {
                itemStack = insertStackSlot(inventory, itemStack, i, direction);
            }
        }

        // A fully used stack comes back as null, so callers test for null or a count of 0.
        if ((itemStack != null) && (itemStack.count == 0)) { // if the Itemstack is emptied, throw it away.
            itemStack = null;
        }

        return itemStack;
    }

    /**
     * Checks whether a stack may be inserted into a slot.
     * 
     * @param inventory Inventory to check
     * @param itemStack Stack to insert
     * @param i Slot
     * @param direction Side to insert from
     * @return true if the stack may be inserted
     */
    private static boolean canInsertSlot(Inventory inventory, ItemStack itemStack, int i, Direction direction) {
        // isValid is checked first; the side rule applies only to sided inventories.
        return !inventory.isValid(i, itemStack) ? false
                : !(inventory instanceof SidedInventory)
                        || ((SidedInventory) inventory).canInsert(i, itemStack, direction);
    }

    /**
     * Checks whether a stack may be extracted from a slot.
     * 
     * @param inventory Inventory to check
     * @param itemStack Stack in the slot
     * @param i Slot
     * @param direction Side to extract from
     * @return true if the stack may be extracted
     */
    private static boolean canExtractSlot(Inventory inventory, ItemStack itemStack, int i, Direction direction) {
        // Inventories that are not sided allow extraction from every slot.
        if ((inventory instanceof SidedInventory)
                && !((SidedInventory) inventory).canExtract(i, itemStack, direction)) {
            return false;
        }

        return true;
    }

    /**
     * Inserts as much of a stack as fits into one slot.
     * 
     * @param inventory Inventory to fill
     * @param stack1 Stack to insert
     * @param i Slot
     * @param direction Side to insert from
     * @return The remainder of the stack, or null
     */
    private static ItemStack insertStackSlot(Inventory inventory, ItemStack stack1, int i, Direction direction) {
        ItemStack stack2 = inventory.getStack(i);
        if (canInsertSlot(inventory, stack1, i, direction)) {
            boolean flag = false;
            if (stack2 == null) {
                // The passed object itself goes into the empty slot, and the whole stack counts as
                // inserted.
                inventory.setStack(i, stack1);
                stack1 = null;
                flag = true;
            } else if (canMerge(stack2, stack1)) {
                // canMerge has already turned away a slot holding more than its maximum, so j is
                // never negative. Example: maximum 64, slot holds 60, inserting 10 gives k = 4,
                // leaving 6 in stack1 and 64 in the slot.
                int j = stack1.getMaxCount() - stack2.count;
                int k = Math.min(stack1.count, j);
                stack1.count -= k;
                stack2.count += k;
                // A slot that is already full gives k = 0, so nothing is marked dirty for it.
                flag = k > 0;
            }

            if (flag) {
                if (inventory instanceof HopperBlockEntity) {
                    HopperBlockEntity hopperBlockEntity = (HopperBlockEntity) inventory;
                    // A receiving hopper gets a cooldown of 8 only when at most 1 tick of its wait
                    // remains; a hopper further from the end of its wait keeps its current count.
                    if (hopperBlockEntity.isReady()) {
                        hopperBlockEntity.setTransferCooldown(8);
                    }

                    inventory.markDirty();
                }

                inventory.markDirty();
            }
        }

        return stack1;
    }

    /**
     * Gets the inventory in the direction the hopper faces.
     * 
     * @return The inventory, or null
     */
    private Inventory getInputInventory() {
        Direction direction = FacingSlabBlock.facingFromMeta(this.getCachedState());
        return getInventoryAt(this.getWorld(), this.pos.getX() + direction.getOffsetX(),
                this.pos.getY() + direction.getOffsetY(), this.pos.getZ() + direction.getOffsetZ());
    }

    /**
     * Gets the inventory directly above a hopper.
     * 
     * @param inventory Hopper
     * @return The inventory, or null
     */
    public static Inventory getInputContainer(Hopper inventory) {
        return getInventoryAt(inventory.getWorld(), inventory.getX(), inventory.getY() + 1.0D, inventory.getZ());
    }

    /**
     * Gets the first item entity within the block at the given position.
     * 
     * @param world World to search
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     * @return The item entity, or null
     */
    public static EntityItem getItemEntity(World world, double x, double y, double z) {
        List list = world.getEntities(EntityItem.class, new AxisAlignedBB(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D),
                EntityFilters.activeFilter);
        // The first entity in list order is taken; any others are left for later calls.
        return list.size() > 0 ? (EntityItem) list.get(0) : null;
    }

    /**
     * Gets the inventory at the given position: a block entity, or else a random
     * inventory entity within the block.
     * 
     * @param world World to search
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     * @return The inventory, or null
     */
    public static Inventory getInventoryAt(World world, double x, double y, double z) {
        Inventory inventory = null;
        // The coordinates are floored to find the block, but the entity search box below uses the
        // unfloored coordinates.
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);
        BlockPos pos = new BlockPos(blockX, blockY, blockZ);
        TileEntity tileEntity = world.getBlockEntity(new BlockPos(blockX, blockY, blockZ));
        if ((tileEntity != null) && (tileEntity instanceof Inventory)) {
            inventory = (Inventory) tileEntity;
            // A ChestBlockEntity whose block is a HopperBlock is replaced by what that block's
            // getInventoryAt returns for this position.
            if (inventory instanceof ChestBlockEntity) {
                BlockState blockState = world.getBlockState(new BlockPos(blockX, blockY, blockZ));
                Block block = blockState.getBlock();
                if (block instanceof ChestBlock) {
                    inventory = ((ChestBlock) block).getInventoryAt(world, pos);
                }
            }
        }

        if (inventory == null) {
            List list = world.getEntities((Entity) null, new AxisAlignedBB(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D),
                    EntityFilters.primaryFilter);
            if (list.size() > 0) {
                // With several inventory entities in the box, one is picked at random, so repeated
                // calls may reach different ones.
                inventory = (Inventory) list.get(world.random.nextInt(list.size()));
            }
        }

        return (Inventory) inventory;
    }

    /**
     * Checks whether two stacks may be merged.
     * 
     * @param stack1 First itemstack
     * @param stack2 Second itemstack
     * @return true if both stacks are the same type of item
     */
    private static boolean canMerge(ItemStack stack1, ItemStack stack2) {
        // Stacks merge only with the same item, the same damage and equal tags, and not when the
        // first already holds more than its maximum.
        return stack1.getItem() != stack2.getItem() ? false
                : (stack1.getDamage() != stack2.getDamage() ? false
                        : (stack1.count > stack1.getMaxCount() ? false
                                : ItemStack.areTagsEqual(stack1, stack2)));
    }

    /**
     * Gets the X coordinate of the hopper.
     * 
     * @return X coordinate of hopper's position
     */
    @Override
    public double getX() {
        return this.pos.getX();
    }

    /**
     * Gets the Y coordinate of the hopper.
     * 
     * @return Y coordinate of hopper's position
     */
    @Override
    public double getY() {
        return this.pos.getY();
    }

    /**
     * Gets the Z coordinate of the hopper.
     * 
     * @return Z coordinate of hopper's position
     */
    @Override
    public double getZ() {
        return this.pos.getZ();
    }

    /**
     * Sets the cooldown time before transfers.
     * 
     * @param transferCooldown Time in ticks before transfer is possible
     */
    public void setTransferCooldown(int transferCooldown) {
        this.transferCooldown = transferCooldown;
    }

    /**
     * Checks whether or not the transfer cooldown is still running.
     * 
     * @return true if cooldown time is greater than 0
     */
    public boolean isOnCooldown() {
        if (this.transferCooldown > 0) {
            return true;
        } else {
            return false;
        }
        
    }

    /**
     * Determines whether or not the transfer cooldown time has expired.
     * 
     * @return true if cooldown time is less than or equal to one
     */
    public boolean isReady() {
        // At 1, isReady is already true while isOnCooldown is still true; insertStackSlot relies
        // on this threshold.
        if (this.transferCooldown <= 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Gets the block's entity name.
     * 
     * @return Always returns "minecraft:hopper"
     */
    @Override
    public String getScreenId() {
        return "minecraft:hopper";
    }

    /**
     * Creates a HopperScreenHandler.
     * 
     * @param inventory Player's inventory
     * @param player Player's character entity
     * @return A new HopperScreenHandler
     */
    @Override
    public Container createScreenHandler(PlayerInventory inventory, Player player) {
        return new HopperScreenHandler(inventory, this, player);
    }

    /**
     * Hoppers keep no fields, so this always returns 0.
     * 
     * @param i Field id
     * @return 0
     */
    @Override
    public int getField(int i) {
        return 0;
    }

    /**
     * Does nothing; hoppers keep no fields.
     * 
     * @param i Field id
     * @param value Field value
     */
    @Override
    public void setField(int i, int value) {
    }

    /**
     * Get the number of fields in the hopper's data.
     * 
     * @return 0
     */
    @Override
    public int getFieldCount() {
        return 0;
    }

    /**
     * Clears the contents of the hopper's inventory.
     */
    @Override
    public void clear() {
        // Clearing does not call markDirty.
        for (int i = 0; i < this.items.length; i++) {
            this.items[i] = null;
        }
    }
}
