package unnamed;

/**
 * The bow: held back while the use key is down; letting go shoots an arrow, stronger the longer
 * it was drawn. Needs an arrow in the inventory unless in creative mode or with Infinity.
 */
public class ItemBow extends Item {
    public ItemBow() {
        this.maxStackSize = 1;
        this.setMaxDamage(384);
        this.setCreativeTab(CreativeTabs.COMBAT);
    }

    @Override
    public ItemStack consumeItem(ItemStack stack, World world, Player player) {
        if (player.capabilities.isCreativeMode || player.inventory.containsItem(Items.ARROW)) {
            player.startUsing(stack, this.getMaxItemUseDuration(stack));
        }
        return stack;
    }

    @Override
    public int getMaxStack(ItemStack stack) {
        return 72000;
    }

    @Override
    public ItemAction getUseAction(ItemStack stack) {
        return ItemAction.BOW;
    }

    @Override
    public int getEnchantability() {
        return 1;
    }
}
