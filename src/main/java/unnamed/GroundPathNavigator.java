/*
 * Ground navigation for a mob. It plans and follows paths while the mob is on the ground, or while
 * it is in water or lava with swimming enabled. Each tick it marks the current node as reached
 * once the mob is close to it. It then jumps ahead to the farthest of the next six nodes that is
 * within six blocks and has a clear block ray trace. Of the flags held here, canSwim is the one
 * read by canNavigate.
 */
package unnamed;

public class GroundPathNavigator extends PathNavigator {
   public GroundPathNavigator(World world, Entity entity) {
      super(world, entity);
   }

   @Override
   protected PathFinder createSearcher() {
      // This runs from the PathNavigator constructor before this class's fields are set, so it
      // must not read them.
      return new PathFinder(new PathCellCache());
   }

   @Override
   protected boolean canNavigate() {
      // && binds tighter than ||, so this is true on the ground, or when canSwim is set and the
      // mob is in water or lava.
      return this.world.onGround || this.canSwim() && this.isWorldValid();
   }

   @Override
   protected Vec3 getStartPoint() {
      // The mob's position is raised by half its height; posY 64 with height 1.8 gives y 64.9.
      return new Vec3(this.world.posX, this.world.posY + (double)this.world.height * 0.5D, this.world.posZ);
   }

   @Override
   protected void updatePath() {
      Vec3 startPoint = this.getStartPoint();
      float minDistanceSq = this.world.width * this.world.width;
      int lookAhead = 6;
      // A mob of width 0.6 reaches the current node at a squared distance under 0.36.
      if(startPoint.distanceSquared(this.path.getVectorFromIndex(this.world, this.path.getCurrentPathIndex())) < (double)minDistanceSq) {
         this.path.incrementPathIndex();
      }

      // The loop scans backwards, stopping above the current node; with index 2 and length 5 it
      // tries node 4, then node 3, and the first match wins.
      for(int index = Math.min(this.path.getCurrentPathIndex() + lookAhead, this.path.getCurrentPathLength() - 1); index > this.path.getCurrentPathIndex(); --index) {
         Vec3 pos = this.path.getVectorFromIndex(this.world, index);
         // 36 is six blocks squared.
         if(pos.distanceSquared(startPoint) <= 36.0D && this.isSafe(startPoint, pos, 0, 0, 0)) {
            this.path.setCurrentPathIndex(index);
            break;
         }
      }

      this.checkForStuck(startPoint);
   }

   @Override
   protected void beforeSetPath() {
      super.beforeSetPath();
   }

   @Override
   protected boolean isSafe(Vec3 from, Vec3 to, int width, int height, int depth) {
      // The ray aims half a mob height above the node, level with the start point.
      RayTraceResult hit = this.entity.rayTraceBlocks(from, new Vec3(to.x, to.y + (double)this.world.height * 0.5D, to.z), false, true, false);
      return hit == null || hit.typeOfHit == RayTraceType.MISS;
   }

   /** Whether paths may lead through doors. */
   private boolean enterDoors;
   /** Whether the mob breaks the doors in its way. */
   private boolean breakDoors;
   /** Whether paths keep out of water. */
   private boolean avoidsWater;
   /** Whether the mob swims (floats up) in water instead of sinking. */
   private boolean canSwim;

   public void setEnterDoors(boolean enterDoors) {
      this.enterDoors = enterDoors;
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      // Sets the same flag as setEnterDoors.
      this.setEnterDoors(canOpenDoors);
   }

   public boolean getEnterDoors() {
      return this.enterDoors;
   }

   public void setBreakDoors(boolean breakDoors) {
      this.breakDoors = breakDoors;
   }

   public boolean getBreakDoors() {
      return this.breakDoors;
   }

   public void setAvoidsWater(boolean avoidsWater) {
      this.avoidsWater = avoidsWater;
   }

   public boolean getAvoidsWater() {
      return this.avoidsWater;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
   }

   public void setCanFloat(boolean canFloat) {
      // Sets the same flag as setCanSwim.
      this.setCanSwim(canFloat);
   }

   public boolean canSwim() {
      return this.canSwim;
   }

   /** Whether paths keep out of the sunlight (for mobs that burn in it). */
   private boolean avoidSun;

   public void setAvoidSun(boolean avoidSun) {
      this.avoidSun = avoidSun;
   }

   public boolean getAvoidSun() {
      return this.avoidSun;
   }
}
