package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One weighted entry of a structure's chest loot: an item stack, the smallest and largest count
 * put in at once, and the weight the entry is drawn with.
 */
public class PieceWeight {
    public final ItemStack stack;
    public final int minCount;
    public final int maxCount;
    public final int weight;

    public PieceWeight(Item item, int meta, int minCount, int maxCount, int weight) {
        this(new ItemStack(item, 1, meta), minCount, maxCount, weight);
    }

    /** The stack's item with the given meta, as the constructor taking an item. */
    public PieceWeight(ItemStack stack, int meta, int minCount, int maxCount, int weight) {
        this(stack.getItem(), meta, minCount, maxCount, weight);
    }

    public PieceWeight(ItemStack stack, int minCount, int maxCount, int weight) {
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.weight = weight;
    }

    /**
     * Puts count draws from the loot list into random slots of the inventory. A draw larger than
     * the item's stack size is spread over single items.
     */
    public static void fillChest(Random random, List loot, Inventory inventory, int count) {
        for (int i = 0; i < count; ++i) {
            PieceWeight entry = pick(random, loot);
            if (entry == null) {
                return;
            }
            int amount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
            if (entry.stack.getMaxStackSize() >= amount) {
                ItemStack stack = entry.stack.copy();
                stack.count = amount;
                inventory.setInventorySlotContents(random.nextInt(inventory.getSizeInventory()), stack);
            } else {
                for (int j = 0; j < amount; ++j) {
                    ItemStack stack = entry.stack.copy();
                    stack.count = 1;
                    inventory.setInventorySlotContents(random.nextInt(inventory.getSizeInventory()), stack);
                }
            }
        }
    }

    public static void fillLoot(Random random, List loot, Inventory inventory, int count) {
        fillChest(random, loot, inventory, count);
    }

    public static void populateSpawner(Random random, List loot, Inventory inventory, int count) {
        fillChest(random, loot, inventory, count);
    }

    /** A new list holding the loot list followed by the extra entries; the given list is left as it is. */
    public static List merge(List loot, PieceWeight... extra) {
        List result = Lists.newArrayList(loot);
        Collections.addAll(result, extra);
        return result;
    }

    public static List pickWeighted(List loot, PieceWeight... extra) {
        return merge(loot, extra);
    }

    public static List chooseRandom(List loot, PieceWeight... extra) {
        return merge(loot, extra);
    }

    public static List createChestLoot(List loot, PieceWeight... extra) {
        return merge(loot, extra);
    }

    public static List appendEntries(List loot, PieceWeight... extra) {
        return merge(loot, extra);
    }

    private static PieceWeight pick(Random random, List loot) {
        int total = 0;
        for (Object o : loot) {
            total += ((PieceWeight) o).weight;
        }
        if (total <= 0) {
            return null;
        }
        int roll = random.nextInt(total);
        for (Object o : loot) {
            PieceWeight entry = (PieceWeight) o;
            roll -= entry.weight;
            if (roll < 0) {
                return entry;
            }
        }
        return null;
    }

    public static void populateChest(Random random, List loot, Inventory inventory, int count) {
        fillChest(random, loot, inventory, count);
    }
}
