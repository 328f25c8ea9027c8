/*
 * Walks the Cartesian product of several iterables like an odometer and returns each combination
 * as a fresh array whose element type comes from the given class. hasNext works out which
 * positions must advance, restarting exhausted iterators on the right from their iterables.
 * nextTuple then pulls new values only for those positions, and earlier values stay in the shared
 * buffer. With no iterables one empty tuple is produced; if any iterable is empty at the start,
 * none are.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

class CartesianIterator extends UnmodifiableIterator {

    private final Iterable[] iterables;
    /**
     * -2 means not yet checked and -1 means exhausted; otherwise it is the first position
     * nextTuple must refill, and after a tuple it equals the number of iterators.
     */
    private       int        state  = -2;
    private final Iterator[] iterators;
    private final Object[]   values;

    private CartesianIterator(Class elementType, Iterable[] iterables) {
        this.iterables = iterables;
        iterators = (Iterator[]) CartesianProduct.newTypedArray(Iterator.class, this.iterables.length);
        for (int i = 0; i < iterables.length; ++i)
            iterators[i] = iterables[i].iterator();
        values = CartesianProduct.newTypedArray(elementType, iterators.length);
    }

    // Accessor constructor used by other classes; the last argument is ignored.
    CartesianIterator(Class elementType, Iterable[] iterables, Object unused) {
        this(elementType, iterables);
    }

    private void reset() {
        state = -1;
        Arrays.fill(iterators, null);
        Arrays.fill(values, null);
    }

    @Override
    public boolean hasNext() {
        if (state == -2) {
            state = 0;
            for (Iterator iterator : iterators)
                if (!iterator.hasNext()) {
                    reset();
                    break;
                }
            return state >= 0;
        } else if (state >= iterators.length) {
            state = iterators.length - 1;
            // For [a,b] x [c,d] after (a,c), position 1 still has d, so only it is refilled,
            // giving (a,d). The next time, position 1 is restarted and position 0 advances, giving
            // (b,c).
            while (state >= 0 && !iterators[state].hasNext()) {
                if (state == 0) {
                    reset();
                    break;
                } else {
                    Iterator i = iterables[state].iterator();
                    iterators[state] = i;
                    if (!i.hasNext()) {
                        reset();
                        break;
                    }
                }
                --state;
            }
        }

        return state >= 0;
    }

    public Object[] nextTuple() {
        if (!hasNext())
            throw new NoSuchElementException();

        while (state < iterators.length) {
            values[state] = iterators[state].next();
            ++state;
        }

        // Cloned because values is reused between calls.
        return values.clone();
    }

    @Override
    public Object next() {
        return nextTuple();
    }

}
