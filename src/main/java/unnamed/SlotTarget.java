package unnamed;

/**
 * What a {@link SlotBinding} points its index at; the binding only stores it.
 */
public interface SlotTarget {
}
