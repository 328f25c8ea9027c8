package unnamed;

/**
 * Efficiency: a tool that digs faster; shears take it too.
 */
public class MiscEnchantment extends Enchantment {
    public MiscEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.DIGGER);
        this.setName("digging");
    }

    @Override
    public int getMinCost(int level) {
        return 1 + 10 * (level - 1);
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }

    @Override
    public boolean canEnchant(ItemStack stack) {
        return stack.getItem() == Items.SHEARS ? true : super.canEnchant(stack);
    }
}
