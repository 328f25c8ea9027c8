/*
 * A fireball entity whose first constructor spawns it slightly below the given point, with zeroed
 * motion and a random lifetime. Each update records the previous position and reapplies the
 * velocity. The entity dies when it is inside a non-air block or when its lifetime runs out.
 */
package unnamed;

public class LargeFireball
extends Fireball
{
  
  protected LargeFireball( World world , double posX , double posY ,
                           double posZ , double motionX , double motionY ,
                           double motionZ )
  {
    super( world , posX , posY - 0.125 , posZ , motionX , motionY , motionZ );
    width = 0.40f;
    height = 0.40f;
    eyeHeight = 0.70f;
    setFire( 0 );
    setSize( 0.01f , 0.01f );
    // The random factor lies in [0.2, 0.8), so speed becomes 20 to 80 percent of the inherited
    // value.
    speed *= random.nextFloat() * 0.60f + 0.20f;
    this.motionX = motionX * 0.00;
    this.motionY = motionY * 0.00;
    this.motionZ = motionZ * 0.00;
    // The divisor lies in [0.2, 1.0), so lifetime ranges from 16 up to 80 updates; for example, a
    // divisor of 0.4 gives 40.
    lifetime = (int) ( 16.00 / ( Math.random() * 0.80 + 0.20 ) );
  } // end constructor
  
  
  @Override
  public void onUpdate()
  {
    prevX = posX;
    prevY = posY;
    prevZ = posZ;
    setVelocity( motionX , motionY , motionZ );
    if( world.getBlockState( new BlockPos( this ) )
           .getBlock().getMaterial() != Material.AIR )
    {
      setDead();
    }
    // The comparison uses the value before the decrement, so a lifetime of 0 still ends on the
    // next update.
    if( lifetime-- <= 0 )
    {
      setDead();
    }
  } // end method *onUpdate*
  
  
  /** The strength of the explosion it makes. */
  public int explosionPower = 1;

  /** Shot by the entity toward the given direction. */
  public LargeFireball( World world , LivingEntity shooter , double accelX , double accelY , double accelZ )
  {
    super( world , shooter , accelX , accelY , accelZ );
  }

} // end class *LargeFireball*
