/*
 * Keeps one shared table mapping an ingredient stack to a result stack, plus a separate weight for
 * each result. The private constructor seeds the entries. The two wrapper methods give an item a
 * stack whose damage is Short.MAX_VALUE, so it matches any damage. findReplacement and getWeight
 * scan their maps linearly through matches, which compares item and damage, instead of using a
 * hash lookup.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class ReplacementRegistry {

    /**
     * Built when the class is initialized, so the seeded table exists before any getInstance call.
     */
    private static final ReplacementRegistry instance = new ReplacementRegistry();

    private Map<ItemStack, ItemStack> replacements = Maps.newHashMap();
    private Map<ItemStack, Float> weights = Maps.newHashMap();

    public static ReplacementRegistry getInstance() {
        return instance;
    }

    private ReplacementRegistry() {
        addEntryById(ItemAlias.WOODEN_AXE, new ItemStack(Items.IRON_INGOT), 0.7f);
        addEntryById(ItemAlias.WOODEN_PICKAXE, new ItemStack(Items.GOLD_INGOT),1f);
        addEntryById(ItemAlias.GOLDEN_HELMET, new ItemStack(Items.DIAMOND),1f);
        addEntryById(ItemAlias.WOODEN_SWORD, new ItemStack(ItemAlias.DIAMOND_PICKAXE), 0.1f);
        addEntryById(Items.PORKCHOP, new ItemStack(Items.COOKED_PORKCHOP), 0.35f);
        addEntryById(Items.BEEF, new ItemStack(Items.COOKED_BEEF), 0.35f);
        addEntryById(Items.CHICKEN, new ItemStack(Items.COOKED_CHICKEN), 0.35f);
        addEntryById(Items.RABBIT, new ItemStack(Items.COOKED_RABBIT), 0.35f);
        addEntryById(Items.MUTTON, new ItemStack(Items.COOKED_MUTTON), 0.35f);
        addEntryById(ItemAlias.APPLE, new ItemStack(ItemAlias.IRON_PICKAXE), 0.1f);
        addEntry(new ItemStack(ItemAlias.MELON, 1, StoneBrickBlock.DEFAULT_META), new ItemStack(ItemAlias.MELON, 1, StoneBrickBlock.CRACKED_META),0.1f);
        addEntryById(Items.CLAY_BALL, new ItemStack(Items.BRICK), 0.3f);
        addEntryById(ItemAlias.BOOK, new ItemStack(ItemAlias.RECORD_WARD), 0.35f);
        addEntryById(ItemAlias.PAPER, new ItemStack(Items.DYE, 1, DyeColor.GREEN.getLegacyId()), 0.2f);
        addEntryById(ItemAlias.STONE_SHOVEL, new ItemStack(Items.COAL, 1, 1), .15f);
        addEntryById(ItemAlias.STONE_PICKAXE, new ItemStack(Items.COAL, 1, 1), .15f);
        addEntryById(ItemAlias.ITEM_FRAME, new ItemStack(Items.EMERALD), 1f);
        addEntryById(Items.POTATO, new ItemStack(Items.BAKED_POTATO), .35f);
        addEntryById(ItemAlias.COOKED_FISH, new ItemStack(Items.NETHERBRICK), .10f);
        addEntry(new ItemStack(ItemAlias.DIAMOND_SHOVEL, 1, 1), new ItemStack(ItemAlias.DIAMOND_SHOVEL, 1, 0), .15f);

        // Only large fish types get a raw-to-cooked entry. Both stacks carry the type's id as
        // damage, so each variant maps to its own cooked form.
        for(FishType category : FishType.values()) {
            if(category.isLarge()) {
                addEntry(new ItemStack(Items.FISH, 1, category.getId()), new ItemStack(Items.COOKED_FISH, 1, category.getId()), 0.35f);
            }
        }

        addEntryById(ItemAlias.STONE_SWORD, new ItemStack(Items.COAL), .10f);
        addEntryById(ItemAlias.REDSTONE, new ItemStack(Items.REDSTONE), .7f);
        addEntryById(ItemAlias.DIAMOND_AXE, new ItemStack(Items.DYE, 1, DyeColor.BLUE.getLegacyId()),0.2f);
        addEntryById(ItemAlias.NAME_TAG, new ItemStack(Items.QUARTZ),.2f);
    }

    public void addEntryById(Block block, ItemStack result, float weight) {
        addEntryByColor(Item.fromBlock(block), result, weight);
    }

    public void addEntryByColor(Item itemType, ItemStack result, float weight) {
        // Short.MAX_VALUE acts as a wildcard damage value in matches()
        addEntry(new ItemStack(itemType, 1, Short.MAX_VALUE), result, weight);
    }

    /**
     * Weights are keyed by result, so ingredients that share a result share one weight. The stone
     * shovel and stone pickaxe both yield coal with damage 1 at 0.15, and a later entry with that
     * result would overwrite it.
     */
    public void addEntry(ItemStack ingredient, ItemStack result,  float weight) {
        replacements.put(ingredient, result);
        weights.put(result, weight);
    }

    /**
     * Returns the result of the first matching key in HashMap iteration order, or null when no key
     * matches.
     */
    public ItemStack findReplacement(ItemStack item) {
        for(Map.Entry<ItemStack, ItemStack> recipe : replacements.entrySet()) {
            if(matches(item, recipe.getKey())) {
                return recipe.getValue();
            }
        }

        return null;
    }

    /**
     * Items are compared by reference. A key damage of Short.MAX_VALUE accepts any damage;
     * otherwise the damages must be equal.
     */
    private boolean matches(ItemStack itemStack, ItemStack replacementKey) {
        if (replacementKey.getItem() == itemStack.getItem() && (replacementKey.getDamage() == Short.MAX_VALUE || replacementKey.getDamage() == itemStack.getDamage())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the live map, so changes made through it affect findReplacement.
     */
    public Map<ItemStack, ItemStack> getReplacements() {
        return replacements;
    }

    /**
     * Looks the result up through matches. Coal with damage 1 finds 0.15, coal with damage 0 finds
     * the stone sword's 0.10, and an unlisted result gives 0.
     */
    public float getWeight(ItemStack result) {
        for(Map.Entry<ItemStack, Float> recipe : weights.entrySet()) {
            if(matches(result, recipe.getKey())) {
                return recipe.getValue();
            }
        }

        return 0;
    }

    /**
     * Item overload of addEntryById; it also registers a wildcard-damage ingredient.
     */
    public void addEntryById(Item item, ItemStack result, float weight) {
        addEntryByColor(item, result, weight);
    }
}
