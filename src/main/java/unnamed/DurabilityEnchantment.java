/*
 * Defines the durability enchantment for breakable items, with cost bands per level and a static
 * roll that decides whether damage is negated.
 */
package unnamed;

import java.util.Random;

public class DurabilityEnchantment extends Enchantment {
    protected DurabilityEnchantment(int id, ResourceLocation rarity, int weight) {
        super(id, rarity, weight, EnchantmentCategory.BREAKABLE);
        setName("durability");
    }

    @Override
    public int getMinCost(int level) {
        // Minimum cost grows by 8 per level: level 1 costs 5 and level 3 costs 21.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public boolean canEnchant(ItemStack stack) {
        return stack.isBook() ? true : super.canEnchant(stack);
    }

    // Enchanted books skip the level roll with a 60% chance
    public static boolean shouldEnchant(ItemStack stack, int level, Random random) {
        // Outside the book case, the roll passes when nextInt(level + 1) is nonzero, so level 3
        // passes with odds of 3 in 4.
        return stack.getItem() instanceof EnchantedBookItem && random.nextFloat() < 0.6f ? false : random.nextInt(level + 1) > 0;
    }

    public static boolean negateDamage(ItemStack stack, int level, Random random) {
        return shouldEnchant(stack, level, random);
    }
}
