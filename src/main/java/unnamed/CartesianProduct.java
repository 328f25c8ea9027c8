package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Provides static methods for building the cartesian product of several iterables.
 */
public class CartesianProduct {
  /**
   * Returns an {@code Iterable} over all combinations of the cartesian product of the given
   * iterables, with each combination being represented by a typed array.
   *
   * @param <T> The type of the elements of which the array is composed.
   * @param type The component type of the resulting arrays.
   * @param iterables The iterables of which to create the cartesian product.
   * @return An {@code Iterable} of arrays representing the combinations of the
   * cartesian product.
   */
  @SuppressWarnings("unchecked")
  public static <T> Iterable<T[]> cartesianProduct(Class<T> type,
      Iterable<? extends Iterable<? extends T>> iterables) {
    // Only the outer iterable is copied into an array. The inner iterables are kept as references
    // and read during iteration.
    return new CartesianProductIterable<T>(type, (Iterable<? extends T>[]) toTypedArray(Iterable.class, iterables), null);
  }

  /**
   * Returns an {@code Iterable} over all combinations of the cartesian product of the given
   * iterables, with each combination being represented by an {@link java.util.ArrayList}.
   *
   * @param <T> The type of the iterable elements.
   * @param iterables The iterables of which to create the cartesian product.
   * @return An {@code Iterable} of lists representing the combinations of the
   * cartesian product.
   */
  public static <T> Iterable<ArrayList<T>> cartesianProduct(Iterable<? extends Iterable<? extends T>> iterables)
  {
    // Builds Object arrays first, then turns each one into an ArrayList. Iterables.transform
    // applies the function lazily, on every access.
    return transformElements(cartesianProduct(Object.class, iterables));
  }

  @SuppressWarnings("unchecked")
  private static <T> Iterable<ArrayList<T>> transformElements(Iterable<Object[]> iterable)
  {
    return Iterables.transform(iterable, new ToListFunction(null));
  }

  /**
   * Method similar to {@link java.util.Collection#toArray(Object[])} but returns a typed array.
   * @param <T> Type of the elements.
   * @param type Class type of the object array T.
   * @param iterable A collection.
   * @return A typed array of the elements.
   */
  @SuppressWarnings("unchecked")
  private static <T> T[] toTypedArray(Class<T> type, Iterable<? extends T> iterable) {
    ArrayList<T> list = Lists.newArrayList();
    for(T item : iterable) {
      list.add(item);
    }
    // The presized array has the requested component type, so toArray fills it instead of
    // returning an Object[]. For example, three items with Iterable.class give an Iterable[3].
    return list.toArray(newTypedArray(type, list.size()));
  }
  /**
   * Creates a new typed array.
   * @param <T> Type of the element.
   * @param type Class type of element.
   * @param size Size of the array.
   * @return A new typed array.
   */
  @SuppressWarnings("unchecked")
  static <T> T[] newTypedArray(Class<T> type, int size) {
    // Array.newInstance creates an array of the runtime component type, so the returned object
    // really is a T[].
    return (T[]) Array.newInstance(type, size);
  }
}
