/*
 * A Guava predicate that accepts living entities whose category the owning world allows to spawn.
 * null fails.
 */
package unnamed;

import com.google.common.base.Predicate;

class SpawnPredicate implements Predicate
{
    final WorldServer owner;

    SpawnPredicate(WorldServer owner) {
        this.owner = owner;
    }

    public boolean test(Entity input)
    {
        return input != null && input.isEntityAlive() && owner.isSpawnAllowed(input.getEntityCategory());
    }

    @Override
    public boolean apply(Object o)
    {
        // A non-Entity argument throws at the cast.
        return this.test((Entity) o);
    }
}
