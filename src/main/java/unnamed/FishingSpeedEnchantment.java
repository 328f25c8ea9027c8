/*
 * Enchantment with up to three levels whose minimum cost starts at 15 and grows by 9 per level.
 */
package unnamed;

public class FishingSpeedEnchantment extends Enchantment {

    protected FishingSpeedEnchantment(int weight,
                                      ResourceLocation category,
                                      int anInt,
                                      EnchantmentCategory slot) {
        super(weight, category, anInt, slot);
        this.setName("fishingSpeed");
    }

    @Override
    public int getMinCost(int i) {
        // Level 3 gives 15 + 2 * 9 = 33.
        return 15 + (i - 1) * 9;
    }

    @Override
    public int getMaxCost(int i) {
        // Adds 50 to the parent class's minimum cost, not to the value from the override above.
        return super.getMinCost(i) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

}
