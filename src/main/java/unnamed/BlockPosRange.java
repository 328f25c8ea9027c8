/*
 * Makes an iterable over block positions between two corners by handing both corners to a new
 * BlockPosIterator on each iteration.
 */
package unnamed;

import java.util.Iterator;

class BlockPosRange implements Iterable {

	private final BlockPos first;
	private final BlockPos second;

	BlockPosRange(BlockPos first, BlockPos second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Iterator iterator() {
		return new BlockPosIterator(this, this.first, this.second);
	}
}
