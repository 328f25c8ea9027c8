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
    public int getUseDuration(ItemStack stack) {
        return 72000;
    }

    /**
     * Letting go shoots an arrow from the eyes along the look. The draw's power is the ticks drawn
     * over 20, squared, full from a second on (the curve the drawn bow's view narrows by); a full
     * draw shoots at 3 blocks a tick, twice a hand's throw. It takes an arrow and wears the bow.
     */
    @Override
    public void onPlayerStoppedUsing(ItemStack stack, World world, Player player, int timeLeft) {
        boolean creative = player.capabilities.isCreativeMode;
        if (!creative && !player.inventory.containsItem(Items.ARROW)) {
            return;
        }
        float power = (this.getMaxItemUseDuration(stack) - timeLeft) / 20.0F;
        power = power > 1.0F ? 1.0F : power * power;
        ArrowEntity arrow = new ArrowEntity(world, player.posX, player.posY + player.getEyeHeight(), player.posZ);
        arrow.attacker = player;
        arrow.count = creative ? 2 : 1;
        Vec3 look = player.getLookVec();
        arrow.shoot(look.x, look.y, look.z, power * 3.0F, 1.0F);
        stack.damageItem(1, player);
        if (!creative) {
            player.inventory.decrementItem(Items.ARROW);
        }
        if (!world.isRemote) {
            world.spawnEntityInWorld(arrow);
        }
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
