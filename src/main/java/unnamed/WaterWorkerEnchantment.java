/*
 * Head-armor enchantment whose cost range stays between 1 and 41 at every level.
 */
package unnamed;

public class WaterWorkerEnchantment extends Enchantment {

    public WaterWorkerEnchantment(int weight, ResourceLocation category, int anInt) {
        super(weight, category, anInt, EnchantmentCategory.ARMOR_HEAD);
        this.setName("waterWorker");
    }

    @Override
    public int getMinCost(int i) {
        return 1;
    }

    @Override
    public int getMaxCost(int i) {
        // Calls this class's getMinCost, so the result is always 1 + 40 = 41.
        return this.getMinCost(i) + 40;
    }

    @Override
    public int getMinLevel() {
        return 1;
    }
}
