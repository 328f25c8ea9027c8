/*
 * Turns a mob toward a target point one tick at a time. setMoveTo stores the point and speed and
 * arms the helper. Each onUpdate first zeroes forward movement, then consumes the armed flag once.
 * It turns yaw toward the target by at most 30 degrees and sets the AI speed from the movement
 * attribute. It jumps when the target is higher but within one block horizontally.
 */
package unnamed;

public class EntityMoveHelper {
   protected EntityLiving entity;
   protected double posX;
   protected double posY;
   protected double posZ;
   protected double speed;
   protected boolean isUpdating;

   public EntityMoveHelper(EntityLiving entity) {
      this.entity = entity;
      posX = entity.posX;
      posY = entity.posY;
      posZ = entity.posZ;
   }

   public boolean isUpdating() {
      return isUpdating;
   }

   public double getSpeed() {
      return speed;
   }

   public void setMoveTo(double x, double y, double z, double speed) {
      posX = x;
      posY = y;
      posZ = z;
      this.speed = speed;
      isUpdating = true;
   }

   public void onUpdate() {
      // Cleared every tick, so the mob halts unless a move was armed since the last update.
      entity.setMoveForward(0);

      if (isUpdating) {
         isUpdating = false;
         
         // Feet height is taken from the bounding box bottom plus 0.5, floored, so dy is relative
         // to the block the mob stands in.
         int floorY = MathHelper.floor(entity.getBoundingBox().minY + 0.5);
         double dx = posX - entity.posX;
         double dz = posZ - entity.posZ;
         double dy = posY - (double)floorY;
         double distSq = dx * dx + dy * dy + dz * dz;

         if (distSq >= 2.500000277905201E-7) {
            // atan2 measures from +X; subtracting 90 aligns it with yaw, so dx 0, dz 1 gives yaw
            // 0.
            float yaw = (float) (Math.atan2(dz, dx) * 180 / 3.141592653589793) - 90;
            entity.rotationYaw = limitAngle(entity.rotationYaw, yaw, 30);
            entity.setAIMoveSpeed((float) (speed * entity.getAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).getAttributeValue()));

            if (dy > 0 && dx * dx + dz * dz < 1) {
               entity.getJumpHelper().setJumping();
            }
         }
      }
   }

   protected float limitAngle(float current, float target, float maxChange) {
      // Wrapping takes the short way round: current 350, target 10 gives delta 20, result 370,
      // folded to 10.
      float delta = MathHelper.wrapDegrees(target - current);
      if (delta > maxChange) {
         delta = maxChange;
      }

      if (delta < -maxChange) {
         delta = -maxChange;
      }

      float result = current + delta;
      if (result < 0) {
         result += 360;
      } else if (result > 360) {
         result -= 360;
      }

      return result;
   }

   public double getX() {
      return posX;
   }

   public double getY() {
      return posY;
   }

   public double getZ() {
      return posZ;
   }

   /** Drops the move that was set, so the mob stands still. */
   public void reset() {
      isUpdating = false;
   }
}
