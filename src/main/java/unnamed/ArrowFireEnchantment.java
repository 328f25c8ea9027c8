package unnamed;

/**
 * Flame: arrows from the bow set what they hit on fire.
 */
public class ArrowFireEnchantment extends Enchantment {
    public ArrowFireEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.BOW);
        this.setName("arrowFire");
    }

    @Override
    public int getMinCost(int level) {
        return 20;
    }

    @Override
    public int getMaxCost(int level) {
        return 50;
    }
}
