/*
 * Lets a villager with a second-tier trade throw food toward a villager target that wants more
 * food. startExecuting runs the superclass start, which sets target, and then arms a 10-tick timer
 * only when all three checks pass. updateTask counts the timer down and, on the tick it reaches
 * zero, throws part of one food stack from the inventory along the look direction.
 */
package unnamed;

public class ChickenJockeyGoal extends NearestTargetTask {

    /**
     * Ticks left before the throw; 0 means disarmed, so nothing is thrown when the conditions
     * failed at start.
     */
    private int timer;
    private Villager mob;

    public ChickenJockeyGoal(Villager mob) {
        super(mob, Villager.class, 3.0f, 0.02f);
        this.mob = mob;
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        // The target is checked after super.startExecuting(), since the superclass start is what
        // sets target.
        if (mob.hasSecondTierTrade() && (this.target instanceof Villager) && ((Villager)this.target).wantsMoreFood()) {
            timer = 10;
        } else {
            timer = 0;
        }
    }

    @Override
    public void updateTask() {
        super.updateTask();
        if (timer > 0) {
            timer--;
            if (timer == 0) {
                Inventory inventory = mob.getInventory();

                // Throws part of the first matching food stack (wheat is turned into bread) in the look direction.
                for (int i = 0; i < inventory.getSize(); i++) {
                    ItemStack stack = inventory.getStackInSlot(i);
                    ItemStack spawned = null;

                    if (stack != null) {
                        Item item = stack.getItem();
                        if ((item == Items.BREAD || item == Items.POTATO || item == Items.CARROT) && stack.count > 3) {
                            // Halves with integer division, so a stack of 7 keeps 4 and throws 3.
                            int i1 = stack.count / 2;
                            stack.count -= i1;
                            spawned = new ItemStack(item, i1, stack.getDamage());
                        } else if (item == Items.WHEAT && stack.count > 5) {
                            // Rounds half the wheat down to a multiple of 3, so 20 wheat uses 9
                            // and throws 3 bread, keeping 11.
                            int i1 = stack.count / 2 / 3 * 3;
                            int i2 = i1 / 3;
                            stack.count -= i1;
                            spawned = new ItemStack(Items.BREAD, i2, 0);
                        }

                        if (stack.count <= 0) {
                            inventory.setStack(i, null);
                        }
                    }

                    if (spawned != null) {
                        // Spawns the item just below eye height.
                        double y = mob.posY - 0.30000001192092896D + (double)mob.getEyeHeight();
                        EntityItem entityItem = new EntityItem(mob.world, mob.posX, y, mob.posZ, spawned);
                        float speed = 0.3f;
                        float yaw = mob.rotationYaw;
                        float pitch = mob.rotationPitch;

                        // Converts yaw and pitch from degrees to radians to aim the 0.3-speed
                        // throw, with 0.1 extra upward motion.
                        entityItem.motionX = -MathHelper.sin(yaw / 180.0F * 3.1415927F) * MathHelper.cos(pitch / 180.0F * 3.1415927F) * speed;
                        entityItem.motionZ = MathHelper.cos(yaw / 180.0F * 3.1415927F) * MathHelper.cos(pitch / 180.0F * 3.1415927F) * speed;
                        entityItem.motionY = -MathHelper.sin(pitch / 180.0F * 3.1415927F) * speed + 0.1F;
                        entityItem.setDefaultPickupDelay();
                        mob.world.spawnEntity(entityItem);
                        // Stops after one stack, so each trigger throws a single food item type.
                        break;
                    }
                }
            }
        }
    }

}
