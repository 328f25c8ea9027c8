/*
 * Steers a creature to a nearby block accepted by the subclass's isValidTarget. shouldExecute
 * rate-limits searches, findTarget scans outward around the mob, startExecuting paths there, and
 * updateTask re-paths while counting ticks. searchTicks rises while away and falls once arrived,
 * so it limits both approach and dwell time.
 */
package unnamed;

public abstract class EntityAIMoveToBlock extends AiTask {
   private final CreatureEntity mob;
   private final double speed;
   protected int cooldown;
   private int searchTicks;
   private int timeout;
   protected BlockPos target;
   private boolean atTarget;
   private int searchRange;

   public EntityAIMoveToBlock(CreatureEntity mob, double speed, int searchRange) {
      this.target = BlockPos.ZERO;
      this.mob = mob;
      this.speed = speed;
      this.searchRange = searchRange;
      this.setPriority(5);
   }

   @Override
   public boolean shouldExecute() {
      if (this.cooldown > 0) {
         --this.cooldown;
         return false;
      } else {
         // The next search waits 200 to 399 calls.
         this.cooldown = 200 + this.mob.getRandom().nextInt(200);
         return this.findTarget();
      }
   }

   @Override
   public boolean continueExecuting() {
      // Stops after more than 1200 ticks of approach, after dwelling past the random timeout, or
      // once the block stops qualifying.
      return this.searchTicks >= -this.timeout && this.searchTicks <= 1200 && this.isValidTarget(this.mob.world, this.target);
   }

   @Override
   public void startExecuting() {
      // Aims at the horizontal center of the space above the target block.
      this.mob.getNavigator().tryMoveTo((float)this.target.getX() + 0.5D, this.target.getY() + 1, (float)this.target.getZ() + 0.5D, this.speed);
      this.searchTicks = 0;
      // Dwell limit falls between 1200 and 3598 ticks.
      this.timeout = this.mob.getRandom().nextInt(this.mob.getRandom().nextInt(1200) + 1200) + 1200;
   }

   @Override
   public void resetTask() {
   }

   @Override
   public void updateTask() {
      // This is a squared distance, so arrival means within one block of the space above the
      // target.
      if (this.mob.getDistanceSqToCenter(this.target.above()) > 1.0D) {
         this.atTarget = false;
         ++this.searchTicks;
         // While still away, the path is re-issued every 40 ticks.
         if (this.searchTicks % 40 == 0) {
            this.mob.getNavigator().tryMoveTo((float)this.target.getX() + 0.5D, this.target.getY() + 1, (float)this.target.getZ() + 0.5D, this.speed);
         }
      } else {
         this.atTarget = true;
         --this.searchTicks;
      }

   }

   protected boolean isAtTarget() {
      return this.atTarget;
   }

   private boolean findTarget() {
      int range = this.searchRange;
      byte maxDy = 1;
      BlockPos origin = new BlockPos(this.mob);
      int dy = 0;

      // Offsets alternate around the origin: 0, 1, -1, 2, -2, ...
      while(dy <= maxDy) {
         for(int radius = 0; radius < range; ++radius) {
            for(int dx = 0; dx <= radius; dx = dx > 0 ? -dx : 1 - dx) {
               // Inner columns test only dz = ±radius, while edge columns (dx = ±radius) test
               // every dz, so each radius visits only the square's outline; for radius 1 the order
               // is (0,1), (0,-1), (1,0), (1,1), (1,-1), (-1,0), (-1,1), (-1,-1).
               int dz = dx < radius && dx > -radius ? radius : 0;

               while(dz <= radius) {
                  // dy runs 0, 1, -1, so the layers checked are one below the mob, level with it,
                  // then two below.
                  BlockPos candidate = origin.offset(dx, dy - 1, dz);
                  if (this.mob.isWithinAvoidRange(candidate) && this.isValidTarget(this.mob.world, candidate)) {
                     this.target = candidate;
                     return true;
                  }

                  dz = dz > 0 ? -dz : 1 - dz;
               }
            }
         }

         dy = dy > 0 ? -dy : 1 - dy;
      }

      return false;
   }

   protected abstract boolean isValidTarget(World world, BlockPos pos);
}
