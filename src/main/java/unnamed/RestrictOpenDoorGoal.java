/*
 * Near a village door, stops the creature's ground navigator from breaking or entering doors and
 * restores both on reset. shouldExecute, server side only, stores the nearest door of the nearest
 * village within 16 blocks; the goal runs while that door stays attached and the creature is in
 * front of it, bumping its counter on each update.
 */
package unnamed;

public class RestrictOpenDoorGoal extends AiTask {
   private CreatureEntity entity;
   private VillageDoorInfo doorInfo;

   public RestrictOpenDoorGoal(CreatureEntity entity) {
      this.entity = entity;
      // The casts in startExecuting and resetTask rely on this check.
      if(!(entity.getNavigator() instanceof GroundPathNavigator)) {
         throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
      }
   }

   @Override
   public boolean shouldExecute() {
      if(this.entity.world.isRemote()) {
         return false;
      } else {
         BlockPos pos = new BlockPos(this.entity);
         Village village = this.entity.world.getVillageCollection().findNearestVillage(pos, 16);
         if(village == null) {
         } else {
            this.doorInfo = village.getNearestDoor(pos);
            // A squared distance below 2.25 means within 1.5 blocks.
            return this.doorInfo == null?false:this.doorInfo.distanceSq(pos) < 2.25D;
         }

         return false;
      }
   }

   @Override
   public boolean continueExecuting() {
      return this.entity.world.isRemote()?false:!this.doorInfo.isDetached() && this.doorInfo.isInFront(new BlockPos(this.entity));
   }

   @Override
   public void startExecuting() {
      ((GroundPathNavigator)this.entity.getNavigator()).setBreakDoors(false);
      ((GroundPathNavigator)this.entity.getNavigator()).setEnterDoors(false);
   }

   @Override
   public void resetTask() {
      ((GroundPathNavigator)this.entity.getNavigator()).setBreakDoors(true);
      ((GroundPathNavigator)this.entity.getNavigator()).setEnterDoors(true);
      this.doorInfo = null;
   }

   @Override
   public void updateTask() {
      this.doorInfo.incrementCounter();
   }
}
