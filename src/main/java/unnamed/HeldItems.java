package unnamed;

/**
 * Items some callers reach through the Blocks holder. They are read from Items when first used,
 * not when Blocks is built: the blocks are registered before the items are.
 */
interface HeldItems {
    Item CHAINMAIL_LEGGINGS = Items.CHAINMAIL_LEGGINGS;
    Item DIAMOND_HOE = Items.DIAMOND_HOE;
    Item FISH = Items.FISH;
    Item IRON_CHESTPLATE = Items.IRON_CHESTPLATE;
}
