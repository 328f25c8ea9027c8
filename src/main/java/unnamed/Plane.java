/*
 * Groups directions into a horizontal and a vertical plane and serves them as arrays, random
 * picks, an iterator and a Guava predicate. Each accessor builds a fresh array through
 * getDirections, so callers may modify what they receive. directions and random are plain aliases.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Random;

public enum Plane implements Predicate, Iterable<Direction>
{
    HORIZONTAL,
    VERTICAL;

    public Direction[] getDirections()
    {
        switch (this)
        {
            case HORIZONTAL:
                return new Direction[] {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
            case VERTICAL:
                return new Direction[] {Direction.UP, Direction.DOWN};
            default:
                throw new Error("Someone's been tampering with the universe!");
        }
    }

    public Direction randomDirection(Random random)
    {
        Direction[] values = getDirections();
        return values[random.nextInt(values.length)];
    }

    public Direction[] directions()
    {
        return getDirections();
    }

    public Direction random(Random random)
    {
        return randomDirection(random);
    }

    public boolean matches(Direction direction)
    {
        // A direction belongs to this plane when its axis reports this plane. null never matches.
        return direction != null && direction.getAxis().getPlane() == this;
    }

    public Iterator<Direction> iterator()
    {
        return Iterators.forArray(getDirections());
    }

    @Override
    public boolean apply(Object o)
    {
        // The cast throws ClassCastException for a non-Direction argument, while null reaches
        // matches and yields false.
        return this.matches((Direction) o);
    }
}
