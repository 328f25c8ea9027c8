package unnamed;

/**
 * A weapon that sets what it hits on fire, four seconds per level.
 */
public class FireAspectEnchantment extends Enchantment {
    public FireAspectEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.WEAPON);
        this.setName("fire");
    }

    @Override
    public int getMinCost(int level) {
        return 10 + 20 * (level - 1);
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
