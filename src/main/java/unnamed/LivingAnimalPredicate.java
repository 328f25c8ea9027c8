package unnamed;

import com.google.common.base.Predicate;

class LivingAnimalPredicate
implements Predicate
{
	/**
	 * Accepts only entities that are both an Animal and still alive.
	 */
	public boolean acceptsLivingAnimal(Entity entity)
	{
		if (entity instanceof Animal && entity.isEntityAlive())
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
		return this.acceptsLivingAnimal((Entity)object);
	}
}
