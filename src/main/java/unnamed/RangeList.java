/*
 * Holds a growable array of IntRange values and tests whether an int lies in any of them, printing
 * them as a bracketed, comma-separated list.
 */
package unnamed;

public class RangeList {

	private IntRange[] items = new IntRange[0];

	public RangeList() {
	}

	public void add(IntRange range) {
		// Each add builds a new array one element longer.
		this.items = (IntRange[]) ArrayHelper.append(this.items, range);
	}

	public boolean contains(int value) {
		for (int cnt = 0; cnt < this.items.length; ++cnt) {
			if (this.items[cnt].isInRange(value)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[");

		for (int i = 0; i < this.items.length; ++i) {
			IntRange kv = this.items[i];

			if (i > 0) {
				buf.append(", ");
			}

			buf.append(kv.toString());
		}

		buf.append("]");
		return buf.toString();
	}
}
