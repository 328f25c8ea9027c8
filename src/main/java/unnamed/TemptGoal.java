/*
 * Makes a mob follow a player holding a given item. shouldExecute counts down a cooldown, then
 * checks that the nearest player found (limit 10.0) holds that item. startExecuting records the
 * player's position and turns off swimming. updateTask looks at the player and walks toward them.
 * resetTask stops the mob, restores swimming and starts a 100-update cooldown.
 */
package unnamed;

public class TemptGoal extends AiTask {
    private CreatureEntity mob;
    private double speed;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double prevX;
    private double prevZ;
    private Player temptingPlayer;
    private int cooldown;
    private boolean active;
    private Item temptItem;
    private boolean canTrackPlayer;
    /**
     * Holds the navigator's swim setting from before the task, for resetTask to restore.
     */
    private boolean wasTracking;

    public TemptGoal(CreatureEntity mob, double speed, Item temptItem, boolean canTrackPlayer) {
        this.mob = mob;
        this.speed = speed;
        this.temptItem = temptItem;
        this.canTrackPlayer = canTrackPlayer;
        this.setPriority(3);

        // Other navigators are rejected because startExecuting and resetTask cast to
        // GroundPathNavigator.
        if (!(mob.getNavigator() instanceof GroundPathNavigator)) {
            throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
        }
    }

    @Override
    public boolean shouldExecute() {
        if (cooldown > 0) {
            --cooldown;
            return false;
        } else {
            temptingPlayer = mob.world.findNearestPlayer(mob, 10.0D);

            if (temptingPlayer == null) {
                return false;
            } else {
                ItemStack heldStack = temptingPlayer.getHeldItemStack();
                // Only the configured item counts, compared by reference; an empty hand gives
                // false.
                return heldStack == null ? false : heldStack.getItem() == temptItem;
            }
        }
    }

    @Override
    public boolean continueExecuting() {
        if (canTrackPlayer) {
            // Within 6 blocks (36 squared), the mob gives up once the player moves or turns noticeably
            if (mob.getDistanceSqToEntity(temptingPlayer) < 36.0D) {
                // Within range, a position change past the small squared threshold, or a pitch or
                // yaw change over 5 degrees since the last check, ends the task.
                if (temptingPlayer.getDistanceSq(lastX, lastY, lastZ) > 0.010000000000000002D) {
                    return false;
                }

                if (Math.abs((double) temptingPlayer.rotationPitch - prevX) > 5.0D || Math.abs((double) temptingPlayer.rotationYaw - prevZ) > 5.0D) {
                    return false;
                }
            } else {
                // While the player is farther away, the reference position keeps up with them, so
                // only movement inside the range counts.
                lastX = temptingPlayer.posX;
                lastY = temptingPlayer.posY;
                lastZ = temptingPlayer.posZ;
            }

            // Pitch and yaw are saved on every check, so the 5-degree test compares consecutive
            // updates.
            prevX = (double) temptingPlayer.rotationPitch;
            prevZ = (double) temptingPlayer.rotationYaw;
        }

        // This repeats the search, so temptingPlayer can switch to a nearer player holding the
        // item.
        return this.shouldExecute();
    }

    @Override
    public void startExecuting() {
        lastX = temptingPlayer.posX;
        lastY = temptingPlayer.posY;
        lastZ = temptingPlayer.posZ;
        active = true;
        // Swimming is turned off while the mob is tempted; the earlier setting is kept for
        // resetTask.
        wasTracking = ((GroundPathNavigator) mob.getNavigator()).canSwim();
        ((GroundPathNavigator) mob.getNavigator()).setCanSwim(false);
    }

    @Override
    public void resetTask() {
        temptingPlayer = null;
        mob.getNavigator().stop();
        // shouldExecute now returns false for the next 100 calls while it counts down.
        cooldown = 100;
        active = false;
        ((GroundPathNavigator) mob.getNavigator()).setCanSwim(wasTracking);
    }

    @Override
    public void updateTask() {
        this.mob.getLookHelper().setLookAt(temptingPlayer, 30.0F, this.mob.getVerticalFaceSpeed());

        // Stops within 2.5 blocks (6.25 is 2.5 squared) so the mob waits instead of pushing into the player.
        if (this.mob.getDistanceSqToEntity(temptingPlayer) < 6.25D) {
            this.mob.getNavigator().stop();
        } else {
            this.mob.getNavigator().moveTo(temptingPlayer, speed);
        }
    }

    /**
     * True from startExecuting until resetTask.
     */
    public boolean isActive() {
        return active;
    }
}
