/*
 * Lets a young villager occasionally stay near another young villager for 1000 updateTask calls,
 * or wander if none is near. shouldExecute picks the closest eligible peer, startExecuting flags
 * the owner and starts the countdown, updateTask walks toward the target or a random spot, and
 * resetTask clears both. The flag marks the owner as busy, because the scan skips villagers that
 * already have it set.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FollowParentGoal
extends AiTask
{
	private Villager owner;
	private AgeableCreature target;
	private double reach;
	private int cooldown;
	
	public FollowParentGoal(Villager owner, double reach)
	{
		this.owner = owner;
		this.reach = reach;
		this.setPriority(1);
	}
	
	@Override
	public boolean shouldExecute()
	{
		if (this.owner.getGrowingAge() >= 0)
		{
			return false;
		}
		else if (this.owner.getRandom().nextInt(400) != 0)
		{
			return false;
		}
		else
		{
			List nearby = this.owner.world.getEntitiesOfClass(Villager.class, this.owner.getBoundingBox().grow(6.0D, 3.0D, 6.0D));
			double closestDistance = Double.MAX_VALUE;
			Iterator iterator = nearby.iterator();
			
			while (iterator.hasNext())
			{
				Villager animal = (Villager)iterator.next();
				
				if (animal != this.owner && !animal.isBreedingAllowed() && animal.getGrowingAge() < 0)
				{
					double distance = animal.distanceSqTo(this.owner);
					
					// Because of <=, the last of several equally distant candidates is kept.
					if (distance <= closestDistance)
					{
						closestDistance = distance;
						this.target = animal;
					}
				}
			}
			
			if (this.target == null)
			{
				// With no peer found, the task starts only if a wander point can be found.
				Vec3 randomTarget = RandomPositionGenerator.findRandomTarget(this.owner, 16, 3);
				
				if (randomTarget == null)
				{
					return false;
				}
			}
			
			return true;
		}
	}
	
	@Override
	public boolean continueExecuting()
	{
		if (this.cooldown > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void startExecuting()
	{
		if (this.target != null)
		{
			this.owner.setBreedingAllowed(true);
		}
		
		this.cooldown = 1000;
	}
	
	/**
	 * Resets the task
	 */
	@Override
	public void resetTask()
	{
		this.owner.setBreedingAllowed(false);
		this.target = null;
	}
	
	/**
	 * Updates the task
	 */
	@Override
	public void updateTask()
	{
		--this.cooldown;
		
		if (this.target != null)
		{
			// 4.0 is a squared distance, so steering stops within 2 blocks of the target.
			if (this.owner.distanceSqTo(this.target) > 4.0D)
			{
				this.owner.getNavigator().moveTo(this.target, this.reach);
			}
		}
		else if (this.owner.getNavigator().isIdle())
		{
			// no target found: wander to a random nearby position
			Vec3 randomTarget = RandomPositionGenerator.findRandomTarget(this.owner, 16, 3);
			
			if (randomTarget == null)
			{
				return;
			}
			
			this.owner.getNavigator().moveTo(randomTarget.x, randomTarget.y, randomTarget.z, this.reach);
		}
	}
}
