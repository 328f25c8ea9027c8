/*
 * Thrown potion projectile that carries a potion item stack. When its impact is handled on the
 * server, it applies that stack's effects to living entities near the impact and then removes
 * itself. Constructors take either a stack or a damage value wrapped in a one-item potion stack,
 * and the stack is saved and loaded under the "Potion" tag.
 */
package unnamed;

import java.util.List;

public class ThrownPotion
  extends ThrowableProjectile
{
  private ItemStack effect;
  
  public ThrownPotion(World world)
  {
    super(world);
  }
  
  public ThrownPotion(World world, LivingEntity thrower, int i)
  {
    this(world, thrower, new ItemStack(Items.POTION, 1, i));
  }
  
  public ThrownPotion(World world, LivingEntity thrower, ItemStack effect)
  {
    super(world, thrower);
    this.effect = effect;
  }
  
  public ThrownPotion(World world, double d, double d1, double d2, int i)
  {
    this(world, d, d1, d2, new ItemStack(Items.POTION, 1, i));
  }
  
  public ThrownPotion(World world, double d, double d1, double d2, ItemStack effect)
  {
    super(world, d, d1, d2);
    this.effect = effect;
  }
  
  @Override
  protected float getRandomChance() {
    return 0.05F;
  }
  
  @Override
  protected float getBaseChance()
  {
    return 0.5F;
  }
  
  @Override
  protected float getMinimumChance()
  {
    return -20.0F;
  }
  
  /**
   * A zero-damage potion stack is created first if none exists, so setting or reading the value
   * works on an entity built without one.
   */
  public void setPotionValue(int i) {
    if (effect == null)
    {
      effect = new ItemStack(Items.POTION, 1, 0);
    }
    effect.setItemDamage(i);
  }
  
  public int getPotionValue() {
    if (effect == null)
    {
      effect = new ItemStack(Items.POTION, 1, 0);
    }
    return effect.getItemDamage();
  }
  
  @Override
  protected void tick(RayTraceResult hitResult)
  {
    if (!world.isRemote) {
      List<PotionEffect> list = Items.POTION.getEffects(effect);
      
      if ((list != null) && (!list.isEmpty()))
      {
        // Entities are gathered from the bounding box grown by 4 horizontally and 2 vertically,
        // and the distance test below trims that set to a sphere.
        AxisAlignedBB box = getBoundingBox().expand(4.0D, 2.0D, 4.0D);
        List<?> list1 = world.getEntitiesOfClass(LivingEntity.class, box);
        
        if (!list1.isEmpty())
        {
          for (LivingEntity entity : (List<LivingEntity>) list1)
          {
            double d = distanceSq(entity);
            
            // only entities within 4 blocks are affected, weaker with distance
            if (d < 16.0D)
            {
              // The effect falls off linearly: at squared distance 4 (2 blocks), the scale is 1 -
              // 2/4 = 0.5.
              double scale = 1.0D - Math.sqrt(d) / 4.0D;
              
              // The entity struck directly gets the full effect, whatever its distance.
              if (entity == hitResult.entityHit) {
                scale = 1.0D;
              }
              
              for (PotionEffect potionEffect : list)
              {
                int id = potionEffect.getId();
                
                if (Potion.potionTypes[id].isInstant()) {
                  Potion.potionTypes[id].affectEntity(this, getThrower(), entity, potionEffect.getAmplifier(), scale);
                } else {
                  // Rounds the scaled duration, for example 0.5 * 600 + 0.5 gives 300 ticks.
                  int i = (int)(scale * potionEffect.getDuration() + 0.5D);
                  
                  // Effects that would last 20 ticks or fewer are dropped entirely.
                  if (i > 20)
                  {
                    entity.addEffect(new PotionEffect(id, i, potionEffect.getAmplifier()));
                  }
                }
              }
            }
          }
        }
      }
      
      world.playEvent(2002, new BlockPos(this), getPotionValue());
      setDead();
    }
  }
  
  @Override
  public void readAdditional(NbtCompound tag)
  {
    super.readAdditional(tag);
    
    // Prefers the full stack saved under "Potion", and otherwise rebuilds one from an integer
    // "potionValue" tag.
    if (tag.hasKey("Potion", 10))
    {
      effect = ItemStack.loadItemStackFromNBT(tag.getCompoundTag("Potion"));
    }
    else
    {
      setPotionValue(tag.getInteger("potionValue"));
    }
    
    // If no stack was loaded, there is nothing to apply, so the entity is removed.
    if (effect == null)
    {
      setDead();
    }
  }
  
  @Override
  public void writeAdditional(NbtCompound tag)
  {
    super.writeAdditional(tag);
    
    if (effect != null)
    {
      tag.setTag("Potion", effect.writeToNBT(new NbtCompound()));
    }
  }
}
