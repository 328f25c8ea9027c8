/*
 * Forwards each element of a plain Iterator through Guava's AbstractIterator, calling endOfData
 * once the delegate has no more.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

class WrappedIterator extends AbstractIterator {
    private final Iterator delegate;
    final IterableWrapper owner;

    WrappedIterator(IterableWrapper owner, Iterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    protected Object computeNext() {
        return !this.delegate.hasNext() ? this.endOfData() : this.delegate.next();
    }
}
