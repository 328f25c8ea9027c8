/*
 * AI task that walks a ground-navigating creature to the nearest village door it has not recently
 * reached. shouldExecute picks the door and computes a path, startExecuting hands that path to the
 * navigator, continueExecuting runs until the path ends or the creature is within width plus 4
 * blocks, and resetTask records the door as visited. shouldExecute first drops the oldest visited
 * door once more than fifteen are stored, so old doors become eligible again.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class MoveThroughVillageGoal
  extends AiTask
{
  private CreatureEntity entity;
  private double movementSpeed;
  private Path path;
  private VillageDoorInfo doorInfo;
  private boolean isNocturnal;
  private List doorList = Lists.newArrayList();
  
  public MoveThroughVillageGoal(CreatureEntity entity, double movementSpeed, boolean isNocturnal)
  {
    this.entity = entity;
    this.movementSpeed = movementSpeed;
    this.isNocturnal = isNocturnal;
    setMutexBits(1);
    // Rejected here because shouldExecute casts the navigator to GroundPathNavigator.
    if (!(entity.getNavigator() instanceof GroundPathNavigator)) {
      throw new IllegalArgumentException("Unsupported mob for MoveThroughVillageGoal");
    }
  }
  
  @Override
  public boolean shouldExecute()
  {
    resizeDoorList();
    // A nocturnal goal never starts during daytime.
    if ((this.isNocturnal) && (this.entity.world.isDaytime())) {
      return false;
    }
    Village village = this.entity.world.getVillageCollection().findNearestVillage(new BlockPos(this.entity), 0);
    if (village == null) {
      return false;
    }
    this.doorInfo = findNearestDoor(village);
    if (this.doorInfo == null) {
      return false;
    }
    GroundPathNavigator navigator = (GroundPathNavigator)this.entity.getNavigator();
    // Path without breaking doors, then restore the previous setting
    boolean breakDoors = navigator.getBreakDoors();
    navigator.setBreakDoors(false);
    this.path = navigator.getPathToPos(this.doorInfo.getPos());
    navigator.setBreakDoors(breakDoors);
    if (this.path != null) {
      return true;
    }
    // When the door itself is unreachable, fall back to a random spot chosen toward the door.
    Vec3 target = RandomPositionGenerator.findRandomTargetBlockTowards(this.entity, 10, 7, new Vec3(this.doorInfo.getPos().getX(), this.doorInfo.getPos().getY(), this.doorInfo.getPos().getZ()));
    if (target == null) {
      return false;
    }
    navigator.setBreakDoors(false);
    this.path = this.entity.getNavigator().getPathToXYZ(target.x, target.y, target.z);
    navigator.setBreakDoors(breakDoors);
    if (this.path != null) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean continueExecuting()
  {
    if (this.entity.getNavigator().noPath()) {
      return false;
    }
    float f = this.entity.width + 4.0F;
    // Example: width 0.6 gives f 4.6, so the task continues while the squared distance exceeds
    // 21.16.
    if (this.entity.getDistanceSq(this.doorInfo.getPos()) > f * f) {
      return true;
    }
    return false;
  }
  
  @Override
  public void startExecuting()
  {
    this.entity.getNavigator().setPath(this.path, this.movementSpeed);
  }
  
  @Override
  public void resetTask()
  {
    // The door counts as visited when the path ended or the creature is closer than 4 blocks (16
    // squared); doors abandoned farther out stay eligible.
    if ((this.entity.getNavigator().noPath()) || (this.entity.getDistanceSq(this.doorInfo.getPos()) < 16.0D)) {
      this.doorList.add(this.doorInfo);
    }
  }
  
  private VillageDoorInfo findNearestDoor(Village village)
  {
    VillageDoorInfo nearestDoor = null;
    // Starts at Integer.MAX_VALUE so any unvisited door wins; returns null when the village has no
    // unvisited doors.
    int i = 2147483647;
    for (VillageDoorInfo door : (List<VillageDoorInfo>) village.getDoors())
    {
      int j = door.distanceSq(MathHelper.floor(this.entity.posX), MathHelper.floor(this.entity.posY), MathHelper.floor(this.entity.posZ));
      if ((j < i) && (!doesDoorListContain(door)))
      {
        nearestDoor = door;
        i = j;
      }
    }
    return nearestDoor;
  }
  
  /**
   * Visited doors are matched by position equality, not by object identity.
   */
  private boolean doesDoorListContain(VillageDoorInfo door)
  {
    Iterator localIterator = this.doorList.iterator();
    VillageDoorInfo visitedDoor;
    do
    {
      if (!localIterator.hasNext()) {
        return false;
      }
      visitedDoor = (VillageDoorInfo)localIterator.next();
    } while (!door.getPos().equals(visitedDoor.getPos()));
    return true;
  }
  
  private void resizeDoorList()
  {
    if (this.doorList.size() > 15) {
      this.doorList.remove(0);
    }
  }
}
