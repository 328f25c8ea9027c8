/*
 * Makes a tamed mob take as its attack target the entity that last hurt its owner. shouldExecute
 * finds that entity and stores it in target, and startExecuting applies it. startExecuting also
 * records the owner's revenge timer, so one hit from the owner's attacker triggers the goal only
 * once.
 */
package unnamed;

public class HurtByTargetGoal extends TargetGoal {

	/**
	 * Typed reference to the goal owner, kept so that taming and owner methods can be reached
	 * without casting.
	 */
	AbstractMob mob2;
	LivingEntity target;
	/**
	 * Holds the owner's revenge timer value from the last start; it is compared in shouldExecute.
	 */
	private int lastTargetId;
	
	public HurtByTargetGoal(AbstractMob mob) {
		super(mob, false);
		mob2 = mob;
		setMutexBits(1);
	}
	
	@Override
	public boolean shouldExecute() {
		if (!mob2.isTamed()) {
			return false;
		}
		else {
			LivingEntity attacker = mob2.getOwner();
			
			if (attacker == null) {
				return false;
			}
			else {
				// Stored before the checks, so target may be set even when the method returns
				// false.
				target = attacker.getRevengeTarget();
				
				// only react when the revenge timer changed since the last run
				if (attacker.getRevengeTimer() != lastTargetId && canPathTo(target, false) && mob2.canAttackEntity(target, attacker)) {
					return true;
				}
				else {
					return false;
				}
			}
		}
	}
	
	@Override
	public void startExecuting() {
		goalOwner.setAttackTarget(target);
		LivingEntity attacker = mob2.getOwner();
		
		if (attacker != null) {
			// Saving the timer here stops shouldExecute from re-firing for the same hit until the
			// owner is hurt again.
			lastTargetId = attacker.getRevengeTimer();
		}
		
		super.startExecuting();
	}

}
