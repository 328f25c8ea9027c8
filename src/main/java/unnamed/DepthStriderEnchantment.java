package unnamed;

/**
 * Boots that let their wearer move faster under water.
 */
public class DepthStriderEnchantment extends Enchantment {
    public DepthStriderEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.ARMOR_FEET);
        this.setName("waterWalker");
    }

    @Override
    public int getMinCost(int level) {
        return level * 10;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 15;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }
}
