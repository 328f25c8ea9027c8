/*
 * Runs the anvil screen: two input slots feed a result slot, followed by 27 player-inventory slots
 * and 9 hotbar slots. When the input inventory changes or a name is set, updateRepairOutput
 * rebuilds the result from a copy of the left item by repairing with material, merging durability
 * and enchantments, and renaming. It stores the price in levelCost and the count of consumed
 * repair items in ingredientsUsed. ResultSlot reads both fields when the result is taken.
 * levelCost also goes to listeners as progress value 0, and onRangeChanged writes it back.
 */
package unnamed;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnvilMenu
        extends Container {
    private static final Logger logger = LogManager.getLogger();
    private Inventory resultInventory;
    Inventory inputInventory;
    private BlockPos pos;

    private World world;
    /**
     * Experience levels charged for the current result, where 0 means nothing can be taken;
     * ResultSlot checks it against the player's level and resets it after pickup.
     */
    public int levelCost;
    /**
     * Items consumed from the right slot by a material repair; it is 0 for every other outcome,
     * and ResultSlot then clears the whole right slot.
     */
    int ingredientsUsed;
    /**
     * Name typed for the result; null or blank means any custom name is removed.
     */
    private String itemName;
    private final Player player;

    public AnvilMenu(Inventory inventory, World world, Player player) {
        this(inventory, world, BlockPos.ZERO, player);
    }

    /**
     * The anvil position serves canInteractWith and the result slot; the shorter constructor uses
     * BlockPos.ZERO.
     */
    public AnvilMenu(Inventory inventory, World world, BlockPos anvilPos, Player player) {
        resultInventory = new ResultInventory();
        inputInventory = new RepairInventory(this, "Repair", true, 2);
        this.pos = anvilPos;
        this.world = world;
        this.player = player;

        // transferStackInSlot relies on this slot order: 0 and 1 are inputs, 2 is the result, 3-29
        // the main inventory and 30-38 the hotbar.
        addSlot(new Slot(inputInventory, 0, 27, 47));
        addSlot(new Slot(inputInventory, 1, 76, 47));
        addSlot(new ResultSlot(this, resultInventory, 2, 134, 47, world, anvilPos));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Inventory indices start at 9 to skip the hotbar, so row 0 column 0 maps to 9 and
                // row 2 column 8 to 35, on an 18-pixel grid.
                addSlot(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void onChildChanged(Inventory inventory) {
        super.onChildChanged(inventory);

        // Only changes to the inputs trigger a recompute; edits to the result inventory do not.
        if (inventory == inputInventory) {
            updateRepairOutput();
        }
    }

    /**
     * Rebuilds the result from scratch on each call. The early returns clear the result and zero
     * levelCost without calling detectAndSendChanges.
     */
    public void updateRepairOutput() {
        // never read
        int unusedCost = 0;
        int unusedStep = 1;
        int unusedScale = 1;
        int unusedBonus = 1;
        int unusedLimit = 1;
        int unusedWeight = 1;
        int unusedLevel = 1;

        ItemStack stackInSlot1 = inputInventory.getStackInSlot(0);
        levelCost = 1;
        int materialCost = 0;
        int repairCost = 0;
        int renameCost = 0;

        // An empty left slot means no result and no cost, whatever the right slot holds.
        if (stackInSlot1 == null) {
            resultInventory.setInventorySlotContents(0, null);
            levelCost = 0;
        } else {
            ItemStack stackInSlot1Result = stackInSlot1.copy();
            ItemStack stackInSlot2 = inputInventory.getStackInSlot(1);
            Map<Integer, Integer> enchantments = EnchantmentHelper.getEnchantments(stackInSlot1Result);
            // never read
            int unusedCount = 0;
            // Base price is the sum of the prior-work costs of both inputs, with a missing right
            // stack counted as 0; repairCost is still 0 at this point.
            int repairCost2 = repairCost + stackInSlot1.getRepairCost() + ((stackInSlot2 == null) ? 0 : stackInSlot2.getRepairCost());
            ingredientsUsed = 0;
            if (stackInSlot2 != null) {
                // Set to 1 only for an enchanted book carrying at least one enchantment; it
                // relaxes the same-item rule below and halves enchantment prices.
                int bookFlag = (stackInSlot2.getItem() == Items.ENCHANTED_BOOK && Items.ENCHANTED_BOOK.getEnchantments(stackInSlot2).getCount() > 0) ? 1 : 0;
                // Material repair path, taken when the left item is damageable and its item's
                // canEnchant accepts the right stack; this path never merges enchantments.
                if (stackInSlot1Result.isDamageable() && stackInSlot1Result.getItem().canEnchant(stackInSlot1, stackInSlot2)) {
                    // each repair item restores up to a quarter of the maximum damage
                    int repairAmount = Math.min(stackInSlot1Result.getDamage(), stackInSlot1Result.getMaxDamage() / 4);
                    // An undamaged item yields 0 here, so no result is offered.
                    if (repairAmount <= 0) {
                        resultInventory.setInventorySlotContents(0, null);
                        levelCost = 0;
                        return;
                    }
                    int inputStackCount = 0;
                    // Each consumed item removes up to a quarter of max damage. With max 100,
                    // damage 60 and 3 items, damage goes 35, 10, 0 and costs 3; with 2 items it
                    // stops at 10.
                    while (repairAmount > 0 && inputStackCount < stackInSlot2.count) {
                        int damage = stackInSlot1Result.getDamage() - repairAmount;
                        stackInSlot1Result.setDamage(damage);
                        ++materialCost;
                        ++inputStackCount;
                        repairAmount = Math.min(stackInSlot1Result.getDamage(), stackInSlot1Result.getMaxDamage() / 4);
                    }
                    // ResultSlot later removes exactly this many items from the right stack.
                    ingredientsUsed = inputStackCount;
                } else {
                    // Without a book, combining needs the same item on both sides and a damageable
                    // item; anything else clears the result.
                    if (bookFlag == 0 && (stackInSlot1Result.getItem() != stackInSlot2.getItem() || !stackInSlot1Result.isDamageable())) {
                        resultInventory.setInventorySlotContents(0, null);
                        levelCost = 0;
                        return;
                    }
                    if (stackInSlot1Result.isDamageable() && bookFlag == 0) {
                        // Remaining durability of both items plus a 12% bonus. With max 100, left
                        // damage 70 and right damage 50, the sum is 30+50+12=92, so damage becomes
                        // 8 and costs 2; sums above max clamp damage to 0.
                        int durability1 = stackInSlot1.getMaxDamage() - stackInSlot1.getDamage() + (stackInSlot2.getMaxDamage() - stackInSlot2.getDamage() + stackInSlot1Result.getMaxDamage() * 12 / 100);
                        int durability1Result = stackInSlot1Result.getMaxDamage() - durability1;
                        if (durability1Result < 0) {
                            durability1Result = 0;
                        }
                        if (durability1Result < stackInSlot1Result.getDamage()) {
                            stackInSlot1Result.setDamage(durability1Result);
                            materialCost += 2;
                        }
                    }
                    Map<Integer, Integer> otherEnchantments = EnchantmentHelper.getEnchantments(stackInSlot2);
                    for (Integer key : otherEnchantments.keySet()) {
                        final int enchantmentId = key;
                        Enchantment enchantment = Enchantment.fromId(enchantmentId);
                        if (enchantment != null) {
                            // Equal levels step up by one, for example 2 and 2 give 3; otherwise
                            // the higher level wins, so 3 and 1 give 3.
                            int currentLevel = enchantments.containsKey(enchantmentId) ? enchantments.get(enchantmentId) : 0;
                            int otherLevel = otherEnchantments.get(enchantmentId);
                            int newLevel;
                            if (currentLevel == otherLevel) {
                                otherLevel++;
                                newLevel = otherLevel;
                            } else {
                                newLevel = Math.max(otherLevel, currentLevel);
                            }
                            int level = newLevel;
                            boolean canApply = enchantment.canEnchant(stackInSlot1);
                            // Creative players and a book in the left slot bypass the item check,
                            // but the incompatibility scan below can still block the enchantment.
                            if (player.capabilities.isCreativeMode || stackInSlot1.getItem() == Items.ENCHANTED_BOOK) {
                                canApply = true;
                            }
                            // Each other existing enchantment that is incompatible blocks this one
                            // and still adds 1 to the price.
                            for (Integer existingKey : enchantments.keySet()) {
                                int existingId = existingKey;
                                if (existingId != enchantmentId && !enchantment.isCompatibleWith(Enchantment.fromId(existingId))) {
                                    canApply = false;
                                    ++materialCost;
                                }
                            }
                            if (canApply) {
                                // The level is capped at the enchantment's maximum before it is
                                // stored and priced.
                                if (level > enchantment.getMaxLevel()) {
                                    level = enchantment.getMaxLevel();
                                }
                                enchantments.put(enchantmentId, level);
                                int weightFactor = 0;
                                // Lower weights cost more per level: 1 costs 8, 2 costs 4, 5 costs
                                // 2, 10 costs 1, and any other weight costs 0.
                                switch (enchantment.getWeight()) {
                                    case 1: {
                                        weightFactor = 8;
                                        break;
                                    }
                                    case 2: {
                                        weightFactor = 4;
                                        break;
                                    }
                                    case 5: {
                                        weightFactor = 2;
                                        break;
                                    }
                                    case 10: {
                                        weightFactor = 1;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                // From a book the factor halves but never drops below 1, so 8
                                // becomes 4 and even 0 becomes 1; weight 2 at level 3 costs 12
                                // normally and 6 from a book.
                                if (bookFlag != 0) {
                                    weightFactor = Math.max(1, weightFactor / 2);
                                }
                                materialCost += weightFactor * level;
                            }
                        }
                    }
                }
            }
            // A blank name removes an existing custom name for 1 level; a non-blank name that
            // differs from the left item's display name is applied for 1 level.
            if (StringUtils.isBlank(this.itemName)) {
                if (stackInSlot1.hasDisplayName()) {
                    renameCost = 1;
                    materialCost += renameCost;
                    stackInSlot1Result.clearCustomName();
                }
            } else if (!this.itemName.equals(stackInSlot1.getDisplayName())) {
                renameCost = 1;
                materialCost += renameCost;
                stackInSlot1Result.setDisplayName(this.itemName);
            }
            levelCost = repairCost2 + materialCost;
            // With no repair, enchantment or rename work there is no result, even if the base cost
            // is positive.
            if (materialCost <= 0) {
                stackInSlot1Result = null;
            }
            // A rename-only job is capped at 39 so it passes the 40-level check next; a base of 45
            // plus a rename of 1 gives 46, which becomes 39.
            if (renameCost == materialCost && renameCost > 0 && levelCost >= 40) {
                levelCost = 39;
            }
            // At 40 levels or more only creative players get a result.
            if (levelCost >= 40 && !player.capabilities.isCreativeMode) {
                stackInSlot1Result = null;
            }
            if (stackInSlot1Result != null) {
                // New prior-work cost is twice the larger of the left copy's and the right stack's
                // value, plus 1, so 0 becomes 1, 1 becomes 3 and 3 becomes 7, making repeated work
                // dearer.
                int repairCost3 = stackInSlot1Result.getRepairCost();
                if (stackInSlot2 != null && repairCost3 < stackInSlot2.getRepairCost()) {
                    repairCost3 = stackInSlot2.getRepairCost();
                }
                stackInSlot1Result.setRepairCost(repairCost3 * 2 + 1);
                // The enchantment map, including merged levels, is written onto the result last.
                EnchantmentHelper.setEnchantments(enchantments, stackInSlot1Result);
            }
            resultInventory.setInventorySlotContents(0, stackInSlot1Result);
            detectAndSendChanges();
        }
    }

    @Override
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        // A new listener receives the current price right away as progress value 0, the id that
        // onRangeChanged reads back.
        listener.sendProgressBarUpdate(this, 0, levelCost);
    }

    @Override
    public void onRangeChanged(int id, int data) {
        // Only id 0 carries data for this menu; all other ids are ignored.
        if (id == 0) {
            levelCost = data;
        }
    }

    @Override
    public void onContainerClosed(Player entityIn) {
        super.onContainerClosed(entityIn);

        // On the server both input slots are emptied and dropped for the player; the result slot
        // is not dropped because it is derived from the inputs.
        if (!world.isRemote) {
            for (int i = 0; i < inputInventory.getSizeInventory(); ++i) {
                ItemStack stack = inputInventory.removeStackFromSlot(i);
                if (stack != null) {
                    entityIn.dropItem(stack, false);
                }
            }
        }
    }

    @Override
    public boolean canInteractWith(Player playerIn) {
        // The menu stays usable only while the block at pos is an anvil and the player is within 8
        // blocks of its centre, 64 being the squared distance.
        return world.getBlockState(pos).getBlock() != Blocks.ANVIL ? false : playerIn.getDistanceSq(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack transferStackInSlot(Player playerIn, int index) {
        ItemStack copy = null;
        Slot slot = (Slot) cells.get(index);

        if (slot != null && slot.getHasStack()) {
            ItemStack stack = slot.getStack();
            copy = stack.copy();
            // Shift-click routing: the result goes into player slots 3-38 filled from the end,
            // inputs go into player slots, and player slots go into inputs 0-1.
            if (index == 2) {
                if (!mergeItemStack(stack, 3, 39, true)) {
                    return null;
                }
                slot.onSlotChange(stack, copy);
            } else if (index != 0 && index != 1) {
                if (index >= 3 && index < 39 && !mergeItemStack(stack, 0, 2, false)) {
                    return null;
                }
            } else if (!mergeItemStack(stack, 3, 39, false)) {
                return null;
            }
            // An emptied stack clears the slot; otherwise the slot is told about the new count.
            if (stack.count == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            // Returns null when nothing moved, so onPickupFromSlot, which charges levels for the
            // result slot, runs only after an actual transfer.
            if (stack.count == copy.count) {
                return null;
            }
            slot.onPickupFromSlot(playerIn, stack);
        }
        return copy;
    }

    /**
     * Renames the displayed result at once, then recomputes so the rename is priced; a blank name
     * clears the custom name.
     */
    public void setItemName(String name) {
        itemName = name;
        if (getSlot(2).getHasStack()) {
            ItemStack stack = getSlot(2).getStack();
            if (StringUtils.isBlank(name)) {
                stack.clearCustomName();
            } else {
                stack.setDisplayName(itemName);
            }
        }
        updateRepairOutput();
    }
}
