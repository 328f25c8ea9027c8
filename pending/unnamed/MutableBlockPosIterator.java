package unnamed;

import com.google.common.collect.AbstractIterator;

class MutableBlockPosIterator extends AbstractIterator {
	private MutableColor c = null;
	final BoundingBox boundingBox;
	private final BlockPos first;
	private final BlockPos last;

	MutableBlockPosIterator(BoundingBox boundingBoxIn, BlockPos firstIn, BlockPos lastIn) {
		this.boundingBox = boundingBoxIn;
		this.first = firstIn;
		this.last = lastIn;
	}

	/**
	 * Returns one shared MutableColor mutated in place, so callers must copy it before the next
	 * call. x advances fastest, then y, then z.
	 */
	protected MutableColor advance() {
		if (c == null) {
			c = new MutableColor(first.getX(), first.getY(), first.getZ(), null);
			return c;
		} else if (c.equals(last)) {
			return (MutableColor) endOfData();
		} else {
			int i = c.getRed();
			int j = c.getGreen();
			int k = c.getBlue();

			if (i < last.getX()) {
				++i;
			} else if (j < last.getY()) {
				i = first.getX();
				++j;
			} else if (k < last.getZ()) {
				i = first.getX();
				j = first.getY();
				++k;
			}

			c.red = i;
			c.green = j;
			c.blue = k;
			return c;
		}
	}

	@Override
	protected Object computeNext() {
		return advance();
	}
}
