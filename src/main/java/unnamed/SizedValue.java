/*
 * Contract pairing an integer size with an object value.
 */
package unnamed;

public interface SizedValue {
	int size();

	Object value();
}
