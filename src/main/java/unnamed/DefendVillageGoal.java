package unnamed;

/**
 * Iron golem goal that targets entities reported by its village.
 */
public class DefendVillageGoal extends TargetGoal {

	IronGolem mob2;
	LivingEntity target;
	
	public DefendVillageGoal(IronGolem mob) {
		super(mob, false, true);
		mob2 = mob;
		setMutexBits(1);
	}
	
	@Override
	public boolean shouldExecute() {
		Village village = mob2.getVillage();
		
		if (village == null) {
			return false;
		}
		else {
			target = village.findNearestVisit(mob2);
			
			if (!canPathTo(target, false)) {
				// Falls back to a hostile player on a 1-in-20 roll per check.
				if (goalOwner.getRandom().nextInt(20) == 0) {
					target = village.findNearestHostilePlayer(mob2);
					return canPathTo(target, false);
				}
				else {
					return false;
				}
			}
			else {
				return true;
			}
		}
	}
	
	@Override
	public void startExecuting() {
		mob2.setAttackTarget(target);
		super.startExecuting();
	}

}
