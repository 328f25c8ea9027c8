package unnamed;

/**
 * Punch: arrows from the bow knock back what they hit.
 */
public class ArrowEnchantment extends Enchantment {
    public ArrowEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.BOW);
        this.setName("arrowKnockback");
    }

    @Override
    public int getMinCost(int level) {
        return 12 + (level - 1) * 20;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 25;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
