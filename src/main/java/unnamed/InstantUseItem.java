package unnamed;

/**
 * A stew: eaten in one go from its bowl, which is what stays in the hand afterwards.
 */
public class InstantUseItem extends FoodItem {
    public InstantUseItem(int healAmount) {
        super(healAmount, false);
        this.setMaxStackSize(1);
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        super.onItemUseFinish(stack, world, player);
        return new ItemStack(Items.BOWL);
    }
}
