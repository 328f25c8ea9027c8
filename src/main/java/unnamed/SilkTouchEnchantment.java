package unnamed;

/**
 * A tool that drops the block itself; it rules out fortune.
 */
public class SilkTouchEnchantment extends Enchantment {
    public SilkTouchEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.DIGGER);
        this.setName("untouching");
    }

    @Override
    public int getMinCost(int level) {
        return 15;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }

    @Override
    public boolean isCompatibleWith(Enchantment enchantment) {
        return super.isCompatibleWith(enchantment) && enchantment != Enchantment.fortune;
    }

    @Override
    public boolean canEnchant(ItemStack stack) {
        return stack.getItem() == Items.SHEARS ? true : super.canEnchant(stack);
    }
}
