package unnamed;

import com.google.common.base.Predicate;

class VisibleAnimalPredicate
implements Predicate
{
	/**
	 * Accepts entities that are alive and that the mob's sight cache reports as visible.
	 */
	final EntityLiving mob;
	
	VisibleAnimalPredicate(EntityLiving mob)
	{
		this.mob = mob;
	}
	
	public boolean accepts(Entity entity)
	{
		// isEntityAlive is checked first, so dead entities never reach the cache or add entries to
		// it.
		if (entity.isEntityAlive() && this.mob.sightCache.get().canSee(entity))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public boolean apply(Object object)
	{
		return this.accepts((Entity)object);
	}
}
