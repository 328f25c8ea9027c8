/*
 * Dispenses one projectile per call: a subclass creates it at the dispenser's dispense position,
 * then it is shot along the dispenser's facing and spawned, and the stack shrinks by one.
 */
package unnamed;

public abstract class ProjectileDispenseBehavior extends DefaultDispenseBehavior {
   @Override
   public ItemStack dispense(BlockSource source, ItemStack stack) {
      World world = source.getWorld();
      IPosition position = BlockDispenser.getDispensePosition(source);
      Direction facing = BlockDispenser.getFacingFromMeta(source.getBlockMetadata());
      Projectile projectile = this.createProjectile(world, position);
      // Adding 0.1 to the vertical step tilts every shot slightly upward; power 1.1 and inaccuracy
      // 6.0 apply unless a subclass overrides them.
      projectile.shoot(facing.getStepX(), facing.getStepY() + 0.1F, facing.getStepZ(), this.getPower(), this.getInaccuracy());
      world.spawnEntity((Entity)projectile);
      stack.shrink(1);
      return stack;
   }

   @Override
   protected void playDispenseSound(BlockSource source) {
      source.getWorld().playEvent(1002, source.getBlockPos(), 0);
   }

   protected abstract Projectile createProjectile(World world, IPosition position);

   protected float getInaccuracy() {
      return 6.0F;
   }

   protected float getPower() {
      return 1.1F;
   }
}
