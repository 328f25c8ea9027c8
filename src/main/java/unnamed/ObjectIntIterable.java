package unnamed;

/** A table of objects by int id that walks its objects in id order. */
public interface ObjectIntIterable extends Iterable {
}
