/*
 * Declares an Iterable of raw element type that adds no methods of its own.
 */
package unnamed;

public interface Siblings extends Iterable{
}
