/*
 * Food item with two variants chosen by stack damage: damage 0 shows as rare and, when eaten, adds
 * absorption and then runs the parent's behavior, while any higher damage shows as epic and adds
 * absorption plus regeneration, resistance and fire resistance instead. Potion effects are applied
 * only when the world is not remote.
 */
package unnamed;

import java.util.List;

public class EffectItem extends FoodItem {
    public EffectItem(int id, float value, boolean flag) {
        super(id, value, flag);
        setFull3D(true);
    }

    @Override
    public boolean isDamaged(ItemStack stack) { if (stack.getDamage() > 0) { return true; } return false; }

    @Override
    public Rarity getRarity(ItemStack stack) { return stack.getDamage() == 0 ? Rarity.RARE : Rarity.EPIC; }

    @Override
    protected void trySpawnChild(ItemStack stack, World world, Player entity) {
        if (!world.isRemote) { entity.addPotionEffect(new PotionEffect(Potion.ABSORPTION.id, 2400, 0)); }
        // Damaged stacks never reach the parent call, so they get only the four effects.
        if (stack.getDamage() > 0) {
            if (!world.isRemote) { entity.addPotionEffect(new PotionEffect(Potion.REGENERATION.id, 600, 4)); entity.addPotionEffect(new PotionEffect(Potion.RESISTANCE.id, 6000, 0)); entity.addPotionEffect(new PotionEffect(Potion.FIRE_RESISTANCE.id, 6000, 0)); }
        } else {
            super.trySpawnChild(stack, world, entity);
        }
    }

    @Override
    public void getSubItems(Item item, CreativeTabs tab, List list) {
        // Lists damage 0 and damage 1, one stack for each branch in trySpawnChild.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }
}
