/*
 * Saddles an unsaddled adult horse when the item is applied to it, using up one item and playing a
 * leather sound. The overload taking two living entities forwards to the player overload with a
 * null player, so both paths share the same horse check.
 */
package unnamed;

public class HorseArmorItem
  extends Item
{
  public HorseArmorItem()
  {
    maxStackSize = 1;
    setCreativeTab(CreativeTabs.TRANSPORTATION);
  }
  
  @Override
  public boolean applyEffect(ItemStack stack, Player player, LivingEntity entity) {
    if ((entity instanceof Horse)) {
      Horse horse = (Horse)entity;
      
      // One saddle is used only on an unsaddled grown horse, but any horse returns true.
      if ((!horse.isHorseSaddled()) && (!horse.isChild()))
      {
        horse.setHorseSaddled(true);
        horse.world.playSound(horse, "mob.horse.leather", 0.5F, 1.0F);
        stack.count -= 1;
      }
      
      return true;
    }
    return false;
  }
  
  @Override
  public boolean applyEffect(ItemStack stack, LivingEntity target, LivingEntity entity)
  {
    applyEffect(stack, null, target);
    return true;
  }
}
