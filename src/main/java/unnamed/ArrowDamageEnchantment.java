package unnamed;

/**
 * Power: arrows from the bow hit harder.
 */
public class ArrowDamageEnchantment extends Enchantment {
    public ArrowDamageEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.BOW);
        this.setName("arrowDamage");
    }

    @Override
    public int getMinCost(int level) {
        return 1 + (level - 1) * 10;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 15;
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }
}
