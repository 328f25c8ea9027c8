/*
 * Defines a head-armor enchantment named oxygen with up to three levels, whose cost range for
 * level n runs from 10n to 10n+30.
 */
package unnamed;

public class OxygenEnchantment extends Enchantment
{
    public OxygenEnchantment(final int level, final ResourceLocation enchantmentCoolDow, final int minCost) {
        super(level, enchantmentCoolDow, minCost, EnchantmentCategory.ARMOR_HEAD);
        this.setName("oxygen");
    }
    
    @Override
    public int getMinCost(final int enchantmentLevel) {
        return 10 * enchantmentLevel;
    }
    
    @Override
    public int getMaxCost(final int enchantmentLevel) {
        // Level 2, for example, gives a range of 20 to 50.
        return this.getMinCost(enchantmentLevel) + 30;
    }
    
    @Override
    public int getMaxLevel() {
        return 3;
    }
}
