/*
 * Moves a creature toward a random reachable spot near its target position. shouldExecute picks
 * and stores the spot, startExecuting hands it to the navigator, and continueExecuting keeps the
 * goal running until navigation finishes.
 */
package unnamed;

public class MoveToTargetGoal extends AiTask {
    private CreatureEntity context;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double searchRange;

    public MoveToTargetGoal(CreatureEntity context, double searchRange) {
        this.context = context;
        this.searchRange = searchRange;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        if(context.shouldAvoid()) return false;

        BlockPos pos = context.getTargetPredicate();
        
        // The search covers 16 blocks horizontally and 7 vertically, biased toward pos. A null
        // result means no spot was found, and the goal stays idle.
        Vec3 target = RandomPositionGenerator.findRandomTargetBlockTowards(context, 16, 7, new Vec3(pos.getX(),pos.getY(),pos.getZ()));

        if(target == null) return false;

        targetX = target.x;
        targetY = target.y;
        targetZ = target.z;

        return true;
    }

    @Override
    public boolean continueExecuting() {
        return !context.getNavigator().isDone();
    }

    @Override
    public void startExecuting() {
        this.context.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, searchRange);
    }
}
