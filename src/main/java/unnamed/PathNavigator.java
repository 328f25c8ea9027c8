/*
 * Base navigator for a mob. It searches a path with a PathFinder over a ChunkCache around the mob
 * and stores it. On each tick it advances the path index and hands the current node to the mob's
 * move helper. Subclasses supply the searcher, the start point, whether navigation is possible now
 * and a line check between two points. Shared state is path and speed, plus tickCount with the
 * lastPathTick/lastPoint checkpoint used to detect a stuck mob.
 */
package unnamed;

public abstract class PathNavigator {
   /**
    * The field named world holds the moving mob, cast from the entity argument, while the field
    * named entity holds the World.
    */
   protected EntityLiving world;
   protected World entity;
   protected Path path;
   protected double speed;
   /**
    * Holds the mob's FOLLOW_RANGE attribute, which sizes the search area.
    */
   private final AttributeInstance navigator;
   private int tickCount;
   private int lastPathTick;
   /**
    * The position at the last stuck check, compared against by checkForStuck and reset by setPath.
    */
   private Vec3 lastPoint = new Vec3(0.0D, 0.0D, 0.0D);
   /**
    * Multiplies the squared reach used in updatePath to mark nodes as reached.
    */
   private float nodeScale = 1.0F;
   private final PathFinder searcher;

   public PathNavigator(World world, Entity entity) {
      this.world = (EntityLiving) entity;
      this.entity = world;
      this.navigator = this.world.getAttributeInstance(SharedMonsterAttributes.FOLLOW_RANGE);
      // This call runs before subclass field initializers and constructor bodies.
      this.searcher = this.createSearcher();
   }

   protected abstract PathFinder createSearcher();

   public void setSpeed(double speed) {
      this.speed = speed;
   }

   public float getMoveSpeed() {
      return (float)this.navigator.getDamage();
   }

   public final Path findPath(double x, double y, double z) {
      // The y coordinate is truncated rather than floored, so y -0.5 gives 0 where floor would
      // give -1.
      return this.getPathToPos(new BlockPos(MathHelper.floor(x), (int)y, MathHelper.floor(z)));
   }

   public Path getPathToPos(BlockPos target) {
      if(!this.canNavigate()) {
         return null;
      } else {
         float moveSpeed = this.getMoveSpeed();
         this.entity.profiler.startSection("pathfind");
         BlockPos origin = new BlockPos(this.world);
         // With a follow range of 16 the range is 24, so the cache spans 24 blocks each way from
         // the mob.
         int range = (int)(moveSpeed + 8.0F);
         ChunkCache area = new ChunkCache(this.entity, origin.offset(-range, -range, -range), origin.offset(range, range, range), 0);
         Path result = this.searcher.findPathToPosition(area, this.world, target, moveSpeed);
         this.entity.profiler.endSection();
         return result;
      }
   }

   public boolean moveTo(double x, double y, double z, double speed) {
      return this.setPath(this.findPath(MathHelper.floor(x), (int)y, MathHelper.floor(z)), speed);
   }

   public void setNodeScale(float nodeScale) {
      this.nodeScale = nodeScale;
   }

   public Path getPathToEntity(LivingEntity entity) {
      if(!this.canNavigate()) {
         return null;
      } else {
         float moveSpeed = this.getMoveSpeed();
         this.entity.profiler.startSection("pathfind");
         // This box is centred one block above the mob and has 16 added to the range, so a follow
         // range of 16 gives 32.
         BlockPos origin = (new BlockPos(this.world)).above();
         int range = (int)(moveSpeed + 16.0F);
         ChunkCache area = new ChunkCache(this.entity, origin.offset(-range, -range, -range), origin.offset(range, range, range), 0);
         Path result = this.searcher.findPath(area, this.world, entity, moveSpeed);
         this.entity.profiler.endSection();
         return result;
      }
   }

   public boolean tryMoveToEntityLiving(LivingEntity target, double speed) {
      Path result = this.getPathToEntity(target);
      // A failed search returns false and keeps the current path, whereas setPath(null) would
      // clear it.
      return result != null?this.setPath(result, speed):false;
   }

   public boolean setPath(Path path, double speed) {
      if(path == null) {
         this.path = null;
         return false;
      } else {
         // When isSamePath matches, the existing Path object and its progress index are kept.
         if(!path.isSamePath(this.path)) {
            this.path = path;
         }

         this.beforeSetPath();
         // An empty path stays stored but returns false, leaving speed and the stuck checkpoint
         // untouched.
         if(this.path.getCurrentPathLength() == 0) {
            return false;
         } else {
            this.speed = speed;
            Vec3 startPoint = this.getStartPoint();
            // Restarts the 100-tick stuck window from this moment.
            this.lastPathTick = this.tickCount;
            this.lastPoint = startPoint;
            return true;
         }
      }
   }

   public Path getPath() {
      return this.path;
   }

   public void onUpdateNavigation() {
      ++this.tickCount;
      if(!this.isIdle()) {
         if(this.canNavigate()) {
            this.updatePath();
         } else if(this.path != null && this.path.getCurrentPathIndex() < this.path.getCurrentPathLength()) {
            Vec3 startPoint = this.getStartPoint();
            Vec3 next = this.path.getVectorFromIndex(this.world, this.path.getCurrentPathIndex());
            if(startPoint.y > next.y && !this.world.onGround && MathHelper.floor(startPoint.x) == MathHelper.floor(next.x) && MathHelper.floor(startPoint.z) == MathHelper.floor(next.z)) {
               this.path.setCurrentPathIndex(this.path.getCurrentPathIndex() + 1);
            }
         }

         // This is checked again because updatePath or checkForStuck may have ended or cleared the
         // path.
         if(!this.isIdle()) {
            Vec3 target = this.path.getCurrentPos(this.world);
            if(target != null) {
               this.world.getMoveHelper().setMoveTo(target.x, target.y, target.z, this.speed);
            }
         }

      }
   }

   protected void updatePath() {
      Vec3 startPoint = this.getStartPoint();
      int pathEnd = this.path.getCurrentPathLength();

      int index;
      // only look ahead up to the first node on a different level
      for(index = this.path.getCurrentPathIndex(); index < this.path.getCurrentPathLength(); ++index) {
         // A node counts as a different level when its y differs from the start point's truncated
         // y.
         if(this.path.getPathPointFromIndex(index).y != (int)startPoint.y) {
            pathEnd = index;
            break;
         }
      }

      // Width 0.6 with scale 1 gives 0.36. Every reached node sets the index past itself, so the
      // last reached node before pathEnd decides the result.
      float minDistanceSq = this.world.width * this.world.width * this.nodeScale;

      for(index = this.path.getCurrentPathIndex(); index < pathEnd; ++index) {
         if(startPoint.distanceSquared(this.path.getVectorFromIndex(this.world, index)) < (double)minDistanceSq) {
            this.path.setCurrentPathIndex(index + 1);
         }
      }

      int sizeX = MathHelper.ceil(this.world.width);
      // Width 0.6 and height 1.95 give a 1 by 2 by 1 box for isSafe.
      int sizeY = (int)this.world.height + 1;
      int sizeZ = sizeX;

      // The loop jumps to the farthest node on this level that isSafe accepts, stopping at the
      // current index.
      for(int i = pathEnd - 1; i >= this.path.getCurrentPathIndex(); --i) {
         if(this.isSafe(startPoint, this.path.getVectorFromIndex(this.world, i), sizeX, sizeY, sizeZ)) {
            this.path.setCurrentPathIndex(i);
            break;
         }
      }

      this.checkForStuck(startPoint);
   }

   protected void checkForStuck(Vec3 pos) {
      // Every 100 ticks or more, a mob that has moved less than 1.5 blocks (1.5 squared is 2.25)
      // loses its path. The checkpoint resets either way.
      if(this.tickCount - this.lastPathTick > 100) {
         if(pos.distanceSquared(this.lastPoint) < 2.25D) {
            this.stop();
         }

         this.lastPathTick = this.tickCount;
         this.lastPoint = pos;
      }

   }

   public boolean isIdle() {
      return this.path == null || this.path.isFinished();
   }

   public void stop() {
      this.path = null;
   }

   protected abstract Vec3 getStartPoint();

   protected abstract boolean canNavigate();

   protected boolean isWorldValid() {
      return this.world.isInWater() || this.world.isInLava();
   }

   protected void beforeSetPath() {
   }

   protected abstract boolean isSafe(Vec3 from, Vec3 to, int sizeX, int sizeY, int sizeZ);

   // The spellings the AI tasks use.

   public void clearPath() {
      // This drops the path, the same as stop.
      this.stop();
   }

   public boolean noPath() {
      // noPath, isDone and isEmpty all report isIdle.
      return this.isIdle();
   }

   public boolean isDone() {
      return this.isIdle();
   }

   public boolean isEmpty() {
      return this.isIdle();
   }

   /** Whether the navigator can find and follow paths now (canNavigate). */
   public boolean canPath() {
      return this.canNavigate();
   }

   public boolean canUpdatePath() {
      return this.canNavigate();
   }

   public Path getPathToXYZ(double x, double y, double z) {
      return this.findPath(x, y, z);
   }

   public boolean tryMoveTo(double x, double y, double z, double speed) {
      return this.moveTo(x, y, z, speed);
   }

   public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
      return this.moveTo(x, y, z, speed);
   }

   /** Sets a path to where the entity stands. */
   public boolean tryMoveToEntity(Entity target, double speed) {
      // The path aims at the target's feet, and findPath floors x and z.
      return this.setPath(this.getPathToXYZ(target.posX, target.getBoundingBox().minY, target.posZ), speed);
   }

   public boolean moveTo(Entity target, double speed) {
      return this.tryMoveToEntity(target, speed);
   }

   /** Follows the path one tick further. */
   public void onUpdateLook() {
      // This runs a full navigation tick, so calling it together with onUpdateNavigation advances
      // tickCount twice in one tick.
      this.onUpdateNavigation();
   }
}
