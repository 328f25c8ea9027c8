/*
 * Weapon enchantment named knockback with two levels, whose minimum cost rises 20 per level.
 */
package unnamed;

public class KnockbackEnchantment extends Enchantment {
    protected KnockbackEnchantment(int enchantId, ResourceLocation rarity, int weight) {
        super(enchantId, rarity, weight, EnchantmentCategory.WEAPON);
        this.setName("knockback");
    }

    @Override
    public int getMinCost(int enchantLevel) {
        // Level 1 costs 5 and level 2 costs 25.
        return 5 + 20 * (enchantLevel - 1);
    }

    @Override
    public int getMaxCost(int enchantLevel) {
        // Adds 50 to the base class's getMinCost, not to the override above.
        return super.getMinCost(enchantLevel) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
