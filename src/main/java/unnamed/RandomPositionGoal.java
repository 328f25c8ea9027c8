/*
 * Moves a burning creature in daytime to a nearby random block. shouldExecute needs daytime,
 * burning and the creature's own block failing isWorldValid, then samples a target and stores it
 * in x, y, z; startExecuting sends the navigator there at the set speed, and the goal runs while
 * the navigator has a path.
 */
package unnamed;

import java.util.Random;

public class RandomPositionGoal extends AiTask {
   private CreatureEntity entity;
   private double x;
   private double y;
   private double z;
   private double speed;
   private World world;

   public RandomPositionGoal(CreatureEntity entity, double speed) {
      this.entity = entity;
      this.speed = speed;
      this.world = entity.world;
      this.setPriority(1);
   }

   @Override
   public boolean shouldExecute() {
      if(!this.world.isDaytime()) {
         return false;
      } else if(!this.entity.isBurning()) {
         return false;
      } else if(!this.world.isWorldValid(new BlockPos(this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ))) {
         return false;
      } else {
         Vec3 position = this.findPosition();
         // With no candidate found the goal does not start.
         if(position == null) {
            return false;
         } else {
            this.x = position.x;
            this.y = position.y;
            this.z = position.z;
            return true;
         }
      }
   }

   @Override
   public boolean continueExecuting() {
      return !this.entity.getNavigator().noPath();
   }

   @Override
   public void startExecuting() {
      this.entity.getNavigator().moveTo(this.x, this.y, this.z, this.speed);
   }

   private Vec3 findPosition() {
      Random random = this.entity.getRNG();
      BlockPos origin = new BlockPos(this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ);

      // At most ten tries; offsets span -10 to 9 on x and z and -3 to 2 on y, for example
      // nextInt(20) returning 0 gives -10.
      for(int i = 0; i < 10; ++i) {
         BlockPos candidate = origin.add(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);
         if(!this.world.isWorldValid(candidate) && this.entity.applyEffect(candidate) < 0.0F) {
            return new Vec3(candidate.getX(), candidate.getY(), candidate.getZ());
         }
      }

      return null;
   }
}
