/*
 * Nearest-target task that sets its own priority to 3 once the superclass is built.
 */
package unnamed;

public class FixedPriorityTask extends NearestTargetTask{
    public FixedPriorityTask(CreatureEntity owner, Class targetClass, float minRange, float maxRange){
        super(owner, targetClass, minRange, maxRange);
        this.setPriority(3);
    }
}
