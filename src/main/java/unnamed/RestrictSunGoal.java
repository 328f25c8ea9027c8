package unnamed;

/**
 * While it is daytime, tells the creature's ground navigator to avoid sun, and turns this off on
 * reset.
 */
public class RestrictSunGoal
extends AiTask
{
	private CreatureEntity creature;
	
	public RestrictSunGoal(CreatureEntity creature)
	{
		this.creature = creature;
	}
	
	@Override
	public boolean shouldExecute()
	{
		return this.creature.world.isDaytime();
	}
	
	@Override
	public void startExecuting()
	{
		((GroundPathNavigator)this.creature.getNavigator()).setAvoidSun(true);
	}
	
	@Override
	public void resetTask()
	{
		((GroundPathNavigator)this.creature.getNavigator()).setAvoidSun(false);
	}
}
