package unnamed;

import java.util.Iterator;

/**
 * An Iterable over the elements of another one; each iterator is a WrappedIterator over a fresh
 * iterator of the other.
 */
class IterableWrapper implements Iterable {
    private final Iterable delegate;

    IterableWrapper(Iterable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator(this, this.delegate.iterator());
    }
}
