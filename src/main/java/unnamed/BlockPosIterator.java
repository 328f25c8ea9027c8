/*
 * Walks every position in the box from start to end through Guava's AbstractIterator, x fastest,
 * then y, then z.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class BlockPosIterator extends AbstractIterator {

    final BlockPosRange owner;
    private BlockPos current = null;
    private final BlockPos start, end;

    BlockPosIterator(BlockPosRange owner, BlockPos start, BlockPos end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    /**
     * Returns start first, then steps x; past end.x it resets x and bumps y, then resets y and
     * bumps z. Iteration ends after end itself is returned, which happens only if start is no
     * greater than end on each axis.
     */
    protected BlockPos advance() {
        if (current == null) {
            current = start;
            return current;
        } else if (current.equals(end))
            return (BlockPos) endOfData();

        int x = current.x();
        int y = current.y();
        int z = current.z();

        if (x < end.x()) {
            x++;
        } else if (y < end.y()) {
            x = start.x();
            y++;
        } else if (z < end.z()) {
            x = start.x();
            y = start.y();
            z++;
        }

        current = new BlockPos(x, y, z);
        return current;
    }

    protected Object computeNext() {
        return advance();
    }
}
