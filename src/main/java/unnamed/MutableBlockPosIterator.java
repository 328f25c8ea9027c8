package unnamed;

import com.google.common.collect.AbstractIterator;

class MutableBlockPosIterator extends AbstractIterator {
	private MutableBlockPos c = null;
	final BoundingBox boundingBox;
	private final BlockPos first;
	private final BlockPos last;

	MutableBlockPosIterator(BoundingBox boundingBoxIn, BlockPos firstIn, BlockPos lastIn) {
		this.boundingBox = boundingBoxIn;
		this.first = firstIn;
		this.last = lastIn;
	}

	/**
	 * Returns one shared MutableBlockPos mutated in place, so callers must copy it before the next
	 * call. x advances fastest, then y, then z.
	 */
	protected MutableBlockPos advance() {
		if (c == null) {
			c = new MutableBlockPos(first.getX(), first.getY(), first.getZ(), null);
			return c;
		} else if (c.equals(last)) {
			return (MutableBlockPos) endOfData();
		} else {
			int i = c.getX();
			int j = c.getY();
			int k = c.getZ();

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

			c.x = i;
			c.y = j;
			c.z = k;
			return c;
		}
	}

	@Override
	protected Object computeNext() {
		return advance();
	}
}
