/*
 * Guava predicate matching entities by exact, case-sensitive name, optionally inverted.
 */
package unnamed;

import com.google.common.base.Predicate;

class NamePredicate implements Predicate
{
    private final String name;
    private final boolean negated;

    NamePredicate(String name, boolean negated)
    {
        this.name = name;
        this.negated = negated;
    }

    public boolean matches(Entity entity)
    {
        // XOR with negated flips the test: with "Steve" and negated true, only entities not named
        // Steve pass.
        return entity.getName().equals(name) ^ negated;
    }

    public boolean apply(Object object)
    {
        return this.matches((Entity)object);
    }
}
