/*
 * Turns a mob's head toward a requested point a little at a time. setLookPosition,
 * setLookPositionWithEntity and their lookAt and setLookAt aliases store the target, the
 * per-update turn limits and a looking flag. onUpdateLook consumes that flag, stepping head yaw
 * and pitch by at most those limits, and when no target is set it eases the head back toward the
 * body's yaw. A target lasts for one update, so callers must set it again each tick to keep
 * looking.
 */
package unnamed;

public class LookHelper
{
  private EntityLiving mob;
  private float yawSpeed;
  private float pitchSpeed;
  private boolean isLooking;
  private double lookX;
  private double lookY;
  private double lookZ;
  
  public LookHelper(EntityLiving mob)
  {
    this.mob = mob;
  }
  
  public void setLookPositionWithEntity(Entity entity, float yawSpeed, float pitchSpeed)
  {
    this.lookX = entity.posX;
    // Living entities are looked at at eye height, and anything else at the vertical middle of its
    // bounding box.
    if ((entity instanceof LivingEntity)) {
      this.lookY = (entity.posY + entity.getEyeHeight());
    } else {
      this.lookY = ((entity.getBoundingBox().minY + entity.getBoundingBox().maxY) / 2.0D);
    }
    this.lookZ = entity.posZ;
    this.yawSpeed = yawSpeed;
    this.pitchSpeed = pitchSpeed;
    this.isLooking = true;
  }
  
  public void setLookPosition(double x, double y, double z, float yawSpeed, float pitchSpeed)
  {
    this.lookX = x;
    this.lookY = y;
    this.lookZ = z;
    this.yawSpeed = yawSpeed;
    this.pitchSpeed = pitchSpeed;
    this.isLooking = true;
  }
  
  public void onUpdateLook()
  {
    // Pitch restarts from level on each update, so it ends within pitchSpeed of zero and stays
    // level when nothing is targeted.
    this.mob.rotationPitch = 0.0F;
    if (this.isLooking)
    {
      this.isLooking = false;
      double d1 = this.lookX - this.mob.posX;
      double d2 = this.lookY - (this.mob.posY + this.mob.getEyeHeight());
      double d3 = this.lookZ - this.mob.posZ;
      double d4 = MathHelper.sqrt(d1 * d1 + d3 * d3);
      // Subtracting 90 maps the atan2 angle to yaw; a target straight along +z (d1 is 0, d3 is
      // positive) gives 90 minus 90, so yaw 0.
      float f1 = (float)(Math.atan2(d3, d1) * 180.0D / 3.141592653589793D) - 90.0F;
      float f2 = (float)-(Math.atan2(d2, d4) * 180.0D / 3.141592653589793D);
      this.mob.rotationPitch = updateRotation(this.mob.rotationPitch, f2, this.pitchSpeed);
      this.mob.rotationYawHead = updateRotation(this.mob.rotationYawHead, f1, this.yawSpeed);
    }
    else
    {
      this.mob.rotationYawHead = updateRotation(this.mob.rotationYawHead, this.mob.rotationYaw, 10.0F);
    }
    // Keep the head within 75 degrees of the body while moving
    float f3 = MathHelper.wrapDegrees(this.mob.rotationYawHead - this.mob.rotationYaw);
    if (!this.mob.getNavigator().noPath())
    {
      if (f3 < -75.0F) {
        this.mob.rotationYawHead = (this.mob.rotationYaw - 75.0F);
      }
      if (f3 > 75.0F) {
        this.mob.rotationYawHead = (this.mob.rotationYaw + 75.0F);
      }
    }
  }
  
  /**
   * Steps the short way round, clamped to maxIncrease: current 170 and target -170 wrap to a
   * difference of +20, so a limit of 10 returns 180.
   */
  private float updateRotation(float current, float target, float maxIncrease)
  {
    float f = MathHelper.wrapDegrees(target - current);
    if (f > maxIncrease) {
      f = maxIncrease;
    }
    if (f < -maxIncrease) {
      f = -maxIncrease;
    }
    return current + f;
  }
  
  public boolean getIsLooking()
  {
    return this.isLooking;
  }
  
  public double getLookPosX()
  {
    return this.lookX;
  }
  
  public double getLookPosY()
  {
    return this.lookY;
  }
  
  public double getLookPosZ()
  {
    return this.lookZ;
  }

  public void setLookAt(Entity entity, float yawSpeed, float pitchSpeed)
  {
    this.setLookPositionWithEntity(entity, yawSpeed, pitchSpeed);
  }

  public void lookAt(double x, double y, double z, float yawSpeed, float pitchSpeed)
  {
    this.setLookPosition(x, y, z, yawSpeed, pitchSpeed);
  }

  public void lookAt(Entity entity, float yawSpeed, float pitchSpeed) {
    this.setLookPositionWithEntity(entity, yawSpeed, pitchSpeed);
  }
}
