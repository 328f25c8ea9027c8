package unnamed;

import java.util.List;

/**
 * A potion bottle. The damage value says which effects it has and whether it is thrown
 * (bit 0x4000, splash) or drunk.
 */
public class PotionItem extends Item {
    public PotionItem() {
        this.maxStackSize = 1;
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
        this.setCreativeTab(CreativeTabs.BREWING);
    }

    public static boolean isSplash(int damage) {
        return (damage & 16384) != 0;
    }

    /** The effects a potion with this damage value gives. */
    public List<PotionEffect> getEffects(int damage) {
        return PotionHelper.getPotionEffects(damage, false);
    }

    public List<PotionEffect> getEffects(ItemStack stack) {
        return getEffects(stack.getMetadata());
    }

    @Override
    public int getMaxStack(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemAction getUseAction(ItemStack stack) {
        return ItemAction.DRINK;
    }

    @Override
    public ItemStack consumeItem(ItemStack stack, World world, Player player) {
        player.startUsing(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }
}
