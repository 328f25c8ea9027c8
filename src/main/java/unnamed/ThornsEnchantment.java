package unnamed;

import java.util.Random;

/**
 * Chest armour that hurts whoever hits its wearer: each hit has a 15% chance per level to deal
 * 1 to 4 damage back, and wears the armour a little more.
 */
public class ThornsEnchantment extends Enchantment {
    public ThornsEnchantment(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnchantmentCategory.ARMOR_TORSO);
        this.setName("thorns");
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
        return 3;
    }

    @Override
    public boolean canEnchant(ItemStack stack) {
        return stack.getItem() instanceof WearableArmor ? true : super.canEnchant(stack);
    }

    @Override
    public void onUserHit(LivingEntity user, Entity attacker, int level) {
        Random random = user.getRNG();
        ItemStack armor = EnchantmentHelper.findEnchantedItem(Enchantment.thorns, user);
        if (attacker != null && random.nextFloat() < 0.15F * (float) level) {
            attacker.attackEntityFrom(DamageSource.thorns(user), (float) (1 + random.nextInt(4)));
            if (armor != null) {
                armor.damageItem(3, user);
            }
        } else if (armor != null) {
            armor.damageItem(1, user);
        }
    }
}
