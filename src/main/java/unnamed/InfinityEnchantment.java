/*
 * Defines a bow enchantment named arrowInfinite whose enchanting cost stays between 20 and 50
 * whatever the enchantability, with minimum level 1.
 */
package unnamed;

public class InfinityEnchantment extends Enchantment {
    public InfinityEnchantment(int i, ResourceLocation slot, int j) {
        super(i, slot, j, EnchantmentCategory.BOW);
        this.setName("arrowInfinite");
    }

    @Override
    public int getMinCost(int enchantability) {
        return 20;
    }

    @Override
    public int getMaxCost(int enchantability) {
        return 50;
    }

    @Override
    public int getMinLevel() {
        return 1;
    }
}
