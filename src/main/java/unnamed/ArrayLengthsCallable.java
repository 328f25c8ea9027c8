/*
 * Turns the held int arrays into one comma-separated string of their lengths, and call() returns
 * that string as the task result.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Describes the lengths of the given arrays as a comma-separated list. */
class ArrayLengthsCallable implements Callable
{
	final ArrayLengthsOwner owner;
	private final int[][] arrays;

	ArrayLengthsCallable(ArrayLengthsOwner owner, int[][] arrays) {
		this.owner = owner;
		this.arrays = arrays;
	}

	public String describe() {
		StringBuilder sb = new StringBuilder();
		for (int[] array : arrays) {
			// The separator goes only before the second and later entries, so {int[3], null,
			// int[0]} gives "3, null, 0".
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(array == null ? "null" : array.length);
		}
		return sb.toString();
	}

	@Override
	public Object call() {
		return describe();
	}
}
