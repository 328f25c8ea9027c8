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
    public int getUseDuration(ItemStack stack) {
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

    /** A splash potion is thrown from the player, not drunk. */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        if (!isSplash(stack.getMetadata())) {
            return super.onItemRightClick(stack, world, player);
        }
        if (!world.isRemote) {
            world.spawnEntityInWorld(new ThrownPotion(world, player, stack.copy()));
        }
        if (!player.capabilities.isCreativeMode) {
            --stack.count;
        }
        return stack;
    }

    /** Drunk to the end: its effects go to the player, and a glass bottle is left in its place. */
    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        if (!world.isRemote) {
            for (PotionEffect effect : this.getEffects(stack)) {
                player.addPotionEffect(effect);
            }
        }
        return player.capabilities.isCreativeMode ? stack : new ItemStack(Items.GLASS_BOTTLE);
    }
}
