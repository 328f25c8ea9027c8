package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Iterable over the cartesian product of several iterables, yielding typed arrays.
 * @param <T> Type of the array elements.
 */
class CartesianProductIterable<T> implements Iterable<T[]> {
  private final Iterable<? extends T>[] iterables;
  private final Class<T> elementType;

  private CartesianProductIterable(Class<T> type, Iterable<? extends T>[] iterables) {
    this.elementType = type;
    this.iterables = iterables;
  }

  @Override public Iterator<T[]> iterator() {
    // With no input iterables the product is one empty combination. Exactly one zero-length array
    // is yielded, not nothing.
    return iterables.length <= 0
          ? Collections.singletonList(CartesianProduct.<T>newTypedArray(elementType, 0)).iterator()
          : new CartesianIterator(elementType, iterables, null);
  }

  /**
   * The third argument is not used.
   */
  CartesianProductIterable(Class<T> type, Iterable<? extends T>[] iterables, Object ignored) {
    this(type, iterables);
  }
}
