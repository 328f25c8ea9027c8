/*
 * Sets a mob's body yaw each update. While the mob moves horizontally, the body takes the facing
 * yaw and the head is held within 75 degrees of it. While the mob stands still, the body is held
 * within a limit of the head. That limit shrinks once the head has stayed steady.
 */
package unnamed;

public class RotationController {
    private LivingEntity mob;
    private int lastAngle;
    private float angleAtStart;

    public RotationController(LivingEntity mob) {
        this.mob = mob;
    }

    public void updateRotation() {
        double dx = mob.posX - mob.prevX;
        double dz = mob.posZ - mob.prevZ;

        // The body follows the movement direction while moving, otherwise it slowly turns towards the head
        if (dx * dx + dz * dz > 2.500000277905201E-7D) {
            mob.renderYawOffset = mob.rotationYaw;
            mob.rotationYawHead = rotateTowards(mob.renderYawOffset, mob.rotationYawHead, 75.0F);
            angleAtStart = mob.rotationYawHead;
            lastAngle = 0;
        } else {
            float f = 75.0F;

            // A head turn of more than 15 degrees from the recorded angle restarts the count, so
            // the body keeps its full 75-degree slack.
            if (Math.abs(mob.rotationYawHead - angleAtStart) > 15.0F) {
                lastAngle = 0;
                angleAtStart = mob.rotationYawHead;
            } else {
                ++lastAngle;
                int i = 1;

                if (lastAngle > 10) {
                    // After 10 steady updates the limit falls by 7.5 degrees per update. At
                    // lastAngle 15 it is 37.5, and from 20 on it is 0, so the body lines up with
                    // the head.
                    f = Math.max(1.0F - (float) (lastAngle - 10) / 10.0F, 0.0F) * 75.0F;
                }
            }

            mob.renderYawOffset = rotateTowards(mob.rotationYawHead, mob.renderYawOffset, f);
        }
    }

    /**
     * Returns f1 when its wrapped difference from f is within f2; otherwise returns the angle f2
     * from f on f1's side. For example, f=100, f1=0 and f2=37.5 give 62.5.
     */
    private float rotateTowards(float f, float f1, float f2) {
        float diff = MathHelper.wrapDegrees(f - f1);

        if (diff < -f2) {
            diff = -f2;
        }

        if (diff >= f2) {
            diff = f2;
        }

        return f - diff;
    }
}
