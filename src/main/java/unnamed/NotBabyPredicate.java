package unnamed;

import com.google.common.base.Predicate;

class NotBabyPredicate
implements Predicate
{
	/**
	 * Rejects only AgeableCreatures that report being a child, so any other entity passes.
	 */
	public boolean acceptsNotBaby(Entity entity)
	{
		if (entity instanceof AgeableCreature && ((AgeableCreature)entity).isChild())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	public boolean apply(Object object)
	{
		return this.acceptsNotBaby((Entity)object);
	}
}
