/*
 * Guava predicate that accepts only living entities whose monster type is not UNDEAD.
 */
package unnamed;

import com.google.common.base.Predicate;

class NotUndeadPredicate implements Predicate
{
	public boolean isNotUndead(Entity entity)
	{
		return entity instanceof LivingEntity && ((LivingEntity)entity).getMonsterType() != CreatureAttribute.UNDEAD;
	}

	@Override
	public boolean apply(Object object)
	{
		// The cast means a non-Entity argument throws ClassCastException.
		return isNotUndead((Entity)object);
	}
}
