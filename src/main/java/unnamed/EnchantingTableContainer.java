/*
 * Backs the enchanting table screen: two table cells (item and lapis) followed by the player's 36
 * inventory cells. Whenever the table inventory changes on the server, it counts bookshelves
 * around pos, rolls three option levels from a Random seeded with seed, and picks a clue for each.
 * It then pushes the levels, the masked seed and the clues to listeners as fields 0 to 6, which
 * setField stores on the receiving side. acceptsDrop rebuilds the chosen option's enchantment list
 * with the same seed-plus-index reseed used for its clue, applies it and charges experience and
 * lapis. It then takes a fresh seed from the player and recomputes the options.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
* Enchanting Table container
*/
public class EnchantingTableContainer extends Container {

    /** The enchanting table property */
    public Inventory enchantingTable = new EnchantProperty(this,
        "Enchant", true, 2);
    /** The world */
    private World world;
    /** The block position */
    private BlockPos pos;
    /** Random generator */
    private Random rand = new Random();
    /** The enchantment seed */
    public int seed;
    /** The three enchantment levels */
    public int[] enchantLevels = new int[3];
    /** The three enchantment clues (enchantment id | level << 8) */
    public int[] enchantClues = {-1, -1, -1};

    /**
    * Constructs the enchanting table container
    * @param inventory Player inventory
    * @param world The world
    */
    public EnchantingTableContainer(PlayerInventory inventory, World world) {
        // With no position given, the container uses BlockPos.ZERO as the table position, and
        // canInteract and the bookshelf scan use that position too.
        this(inventory, world, BlockPos.ZERO);
    }

    /**
    * Constructs the enchanting table container
    * @param inventory Player inventory
    * @param world The world
    * @param pos The block position
    */
    public EnchantingTableContainer(PlayerInventory inventory, World world,
        BlockPos pos) {
        this.world = world;
        this.pos = pos;
        seed = inventory.player.getEnchantmentSeed();
        // Cell order sets the indices handleInput relies on: 0 is the item to enchant, 1 is lapis,
        // 2 to 28 are the main inventory and 29 to 37 are the hotbar.
        this.addCell(new EnchantInputSlot(this, enchantingTable, 0, 15, 47));
        this.addCell(new LapisSlot(this, enchantingTable, 1, 35, 47));
        // Inventory slots
        for (int i = 0; i < 3; ++i) {
            for (int i1 = 0; i1 < 9; ++i1) {
                // Row i, column i1 maps to inventory index 9 + i*9 + i1, so the rows cover 9 to
                // 35; for example, row 2, column 8 is index 35, drawn at x 152, y 120.
                this.addCell(new Slot(inventory, i1 + i * 9 + 9, 8 + i1 * 18,
                    84 + i * 18));
            }
        }
        // Hotbar slots
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses inventory indices 0 to 8 on one row at y 142, below the three main
            // rows.
            this.addCell(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    /**
    * Adds a listener and sends it the current values
    * @param listener The listener
    */
    @Override
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        // Field ids 0 to 2 are option levels, 3 is the seed and 4 to 6 are clues, matching the ids
        // setField decodes.
        listener.setField(this, 0, enchantLevels[0]);
        listener.setField(this, 1, enchantLevels[1]);
        listener.setField(this, 2, enchantLevels[2]);
        // The seed is sent with its low four bits cleared; for example, 0x1234567F goes out as
        // 0x12345670. A receiver that applies field 3 through setField stores only this reduced
        // value.
        listener.setField(this, 3, seed & -16);
        listener.setField(this, 4, enchantClues[0]);
        listener.setField(this, 5, enchantClues[1]);
        listener.setField(this, 6, enchantClues[2]);
    }

    /**
    * Sends notice of changes to all listeners
    */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
        // Sends the same seven fields as addListener to every registered listener, after the base
        // class has sent its own updates.
        for (int i = 0; i < listeners.size(); ++i) {
            ContainerListener listener = (ContainerListener) listeners.get(i);
            listener.setField(this, 0, enchantLevels[0]);
            listener.setField(this, 1, enchantLevels[1]);
            listener.setField(this, 2, enchantLevels[2]);
            listener.setField(this, 3, seed & -16);
            listener.setField(this, 4, enchantClues[0]);
            listener.setField(this, 5, enchantClues[1]);
            listener.setField(this, 6, enchantClues[2]);
        }
    }

    /**
    * Sets the enchanting table field
    * @param id The property ID
    * @param value The field's new value
    */
    @Override
    public void setField(int id, int value) {
        // Ids outside 0 to 6 fall through to the base container's field handling.
        if (id >= 0 && id <= 2) {
            enchantLevels[id] = value;
        }
        else if (id == 3) {
            seed = value;
        }
        else if (id >= 4 && id <= 6) {
            enchantClues[id - 4] = value;
        }
        else {
            super.setField(id, value);
        }
    }

    /**
    * Calculates the enchantment options when the table inventory is changed
    * @param listener The changed inventory
    */
    @Override
    public void onChildChanged(Inventory listener) {
        if (listener == enchantingTable) {
            ItemStack stack = enchantingTable.getStack(0);
            if (stack != null && stack.isEnchantable()) {
                // Options are computed only when world.isRemote is false. On the remote side the
                // arrays change only through setField.
                if (!world.isRemote) {
                    int i = 0;
                    // Visits the eight neighbours of the table, skipping the centre. Shelves
                    // behind a neighbour count only if that neighbour's column is air at heights 0
                    // and 1.
                    for (int z = -1; z <= 1; ++z) {
                        for (int x = -1; x <= 1; ++x) {
                            if ((z != 0 || x != 0) && world.isAir(pos.add(x, 0,
                                z)) && world.isAir(pos.add(x, 1, z))) {
                                // Checks the block two steps out in the neighbour's direction, at
                                // both heights. For example, neighbour (1, 0) checks (2, 0, 0) and
                                // (2, 1, 0).
                                if (world.getBlockState(pos.add(x * 2, 0,
                                    z * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++i;
                                }
                                if (world.getBlockState(pos.add(x * 2, 1,
                                    z * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++i;
                                }
                                // Corner neighbours also count the two blocks beside the far
                                // corner. For example, neighbour (1, 1) adds (2, y, 1) and (1, y,
                                // 2) to (2, y, 2). With 2 positions for each of the four edges and
                                // 6 for each of the four corners, the count is at most 32.
                                if (x != 0 && z != 0) {
                                    if (world.getBlockState(pos.add(x * 2, 0,
                                        z)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (world.getBlockState(pos.add(x * 2, 1,
                                        z)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (world.getBlockState(pos.add(x, 0,
                                        z * 2)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (world.getBlockState(pos.add(x, 1,
                                        z * 2)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                }
                            }
                        }
                    }
                    // Reseeding with the stored seed makes the three levels repeat for the same
                    // seed, shelf count and stack.
                    rand.setSeed(seed);
                    for (int index = 0; index < 3; ++index) {
                        enchantLevels[index] = EnchantmentHelper.calculateEnchantLevel(rand,
                            index, i, stack);
                        enchantClues[index] = -1;
                        // An option must reach at least its 1-based position: option 0 needs 1,
                        // option 1 needs 2 and option 2 needs 3. Otherwise it is zeroed and gets
                        // no clue.
                        if (enchantLevels[index] < index + 1) {
                            enchantLevels[index] = 0;
                        }
                    }
                    for (int index = 0; index < 3; ++index) {
                        if (enchantLevels[index] > 0) {
                            // pickEnchantments reseeds rand with seed + index, so the clue below
                            // is drawn from the same list acceptsDrop will rebuild for this
                            // option.
                            List data = this.pickEnchantments(stack, index,
                                enchantLevels[index]);
                            if (data != null && !data.isEmpty()) {
                                EnchantmentData enchantmentData = (EnchantmentData) data.get(rand.nextInt(data.size()));
                                // The clue packs the enchantment id in the low 8 bits and the
                                // level above them, because << binds tighter than |. For example,
                                // id 5 at level 3 gives 5 | 768 = 773.
                                enchantClues[index] = enchantmentData.enchantment.enchantmentId |
                                    enchantmentData.level << 8;
                            }
                        }
                    }
                    this.notifyChanged();
                }
            }
            else {
                // An empty or unenchantable input clears all options, on either side, without
                // calling notifyChanged.
                for (int i = 0; i < 3; ++i) {
                    enchantLevels[i] = 0;
                    enchantClues[i] = -1;
                }
            }
        }
    }

    /**
    * Enchants the input item with the chosen option
    * @param player The player
    * @param i The option index
    * @return True if the option was accepted
    */
    @Override
    public boolean acceptsDrop(Player player, int i) {
        if (i < 0 || i >= enchantLevels.length) {
            return false;
        }
        ItemStack stack = enchantingTable.getStack(0);
        ItemStack lapis = enchantingTable.getStack(1);
        // Option index i costs i + 1 lapis and i + 1 experience. The player's experience must also
        // be at least the option's level unless they are in creative mode.
        int i1 = i + 1;
        if ((lapis == null || lapis.count < i1) && !player.capabilities.isCreativeMode) {
            return false;
        }
        if (enchantLevels[i] <= 0 || stack == null ||
            ((player.experience < i1 || player.experience < enchantLevels[i]) && !player.capabilities.isCreativeMode)) {
            return false;
        }
        if (!world.isRemote) {
            // The same seed and index give the same list the clue was drawn from, as long as the
            // stack has not changed.
            List data = this.pickEnchantments(stack, i, enchantLevels[i]);
            boolean flag = stack.getItem() == Items.BOOK;
            if (data != null) {
                player.consumeExperience(i1);
                if (flag) {
                    // A plain book becomes an enchanted book before the loop, so each entry is
                    // added through the enchanted book item rather than onto the stack directly.
                    stack.setItem(Items.ENCHANTED_BOOK);
                }
                for (int i2 = 0; i2 < data.size(); ++i2) {
                    EnchantmentData enchantmentData = (EnchantmentData) data.get(i2);
                    if (flag) {
                        Items.ENCHANTED_BOOK.addEnchantment(stack,
                            enchantmentData);
                    }
                    else {
                        stack.addEnchantment(enchantmentData.enchantment,
                            enchantmentData.level);
                    }
                }
                if (!player.capabilities.isCreativeMode) {
                    // Lapis is charged only outside creative mode. An emptied stack is cleared
                    // from cell 1 so the cell holds null rather than a zero count.
                    lapis.count -= i1;
                    if (lapis.count <= 0) {
                        enchantingTable.setStack(1, null);
                    }
                }
                enchantingTable.markDirty();
                // A new seed from the player makes the recomputed options differ from the ones
                // just used. onChildChanged then broadcasts them.
                seed = player.getEnchantmentSeed();
                this.onChildChanged(enchantingTable);
            }
        }
        // Once the checks pass this returns true, including on the remote side where nothing is
        // applied here.
        return true;
    }

    /**
    * Returns the enchantments
    * @param stack The item stack
    * @param i Enchantment index
    * @param i1 The enchantment level
    */
    private List pickEnchantments(ItemStack stack, int i, int i1) {
        // Adding the option index gives each of the three options its own reproducible stream.
        rand.setSeed(seed + i);
        List list = EnchantmentHelper.pickEnchantments(rand, stack, i1);
        // For books with more than one entry, one random entry is dropped. For example, a list of
        // 3 becomes 2.
        if (stack.getItem() == Items.BOOK && list != null && list.size() > 1) {
            list.remove(rand.nextInt(list.size()));
        }
        return list;
    }

    /**
     * Returns the amount of lapis in the container
     */
    public int getLapisCount() {
        ItemStack stack = enchantingTable.getStack(1);
        return stack == null ? 0 : stack.count;
    }

    /**
     * Gives the table's items back to the player when the container is closed
     */
    @Override
    public void onContainerClosed(Player player) {
        super.onContainerClosed(player);
        if (!world.isRemote) {
            // Each table cell is emptied through removeStack, and any non-null stack goes to the
            // player, only on the server.
            for (int i = 0; i < enchantingTable.getSize(); ++i) {
                ItemStack stack = enchantingTable.removeStack(i);
                if (stack != null) {
                    player.giveItem(stack, false);
                }
            }
        }
    }

    /**
     * Returns if player can interact
     */
    @Override
    public boolean canInteract(Player player) {
        // Requires the block to still be an enchanting table and the player to be within a squared
        // distance of 64, that is 8 blocks, from its centre.
        return world.getBlockState(pos).getBlock() != Blocks.ENCHANTING_TABLE
            ? false
            : player.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D,
                pos.getZ() + 0.5D) <= 64.0D;
    }

    /**
    * Handles shift clicking the input slots, lapis slot, and the inventory
    */
    @Override
    public ItemStack handleInput(Player player, int i) {
        ItemStack result = null;
        Slot slotEntry = (Slot) cells.get(i);
        if (slotEntry != null && slotEntry.hasStack()) {
            ItemStack stack = slotEntry.getStack();
            result = stack.copy();
            if (i == 0) {
                // Both table cells move their stack into the player cells, using the range 2 to 38
                // with the reverse flag set.
                if (!this.canMergeInto(stack, 2, 38, true)) {
                    return null;
                }
            }
            else if (i == 1) {
                if (!this.canMergeInto(stack, 2, 38, true)) {
                    return null;
                }
            }
            else if (stack.getItem() == Items.DYE &&
                DyeColor.fromLegacyId(stack.getMetadata()) == DyeColor.BLUE) {
                if (!this.canMergeInto(stack, 1, 2, true)) {
                    return null;
                }
            }
            else {
                if (((Slot) cells.get(0)).hasStack() ||
                    !((Slot) cells.get(0)).accepts(stack)) {
                    return null;
                }
                // Only one item moves into the input cell. A single item moves as a copy, and a
                // larger stack gives up one new item of the same type and metadata.
                if (stack.count == 1) {
                    ((Slot) cells.get(0)).setStack(stack.copy());
                    stack.count = 0;
                }
                else if (stack.count >= 1) {
                    ((Slot) cells.get(0)).setStack(new ItemStack(
                        stack.getItem(), 1, stack.getMetadata()));
                    --stack.count;
                }
            }
            // An emptied source cell is set to null. Otherwise it is marked dirty so the reduced
            // count is saved.
            if (stack.count == 0) {
                slotEntry.setStack((ItemStack) null);
            }
            else {
                slotEntry.markDirty();
            }
            // An unchanged count means nothing moved, so null is returned and onTake is skipped.
            if (stack.count == result.count) {
                return null;
            }
            slotEntry.onTake(player, stack);
        }
        return result;
    }

}
