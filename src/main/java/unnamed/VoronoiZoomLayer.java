/*
 * Enlarges a parent layer fourfold: each parent value becomes a corner of a 4×4 block, each corner
 * is jittered by a seed tied to its position, and each output cell takes the value of its nearest
 * corner. The work is done in a cache aligned to whole blocks, and the requested window is then
 * cut out of it.
 */
package unnamed;

public class VoronoiZoomLayer extends Layer {

	public VoronoiZoomLayer(long seed, Layer parent) {
		super(seed);
		this.parent = parent;
	}

	// Jitters the four corners of every coarse cell and gives each output pixel the value of the nearest corner.
	@Override
	public int[] getInts(int x, int z, int width, int depth) {
		// Shifting by two centres the jittered corners on output cells; for example, x=5 becomes
		// 3, which is block 0 at an offset of 3 into the cache.
		x -= 2;
		z -= 2;
		int cellX = x >> 2;
		int cellZ = z >> 2;
		int cellWidth = width >> 2;
		int cellDepth = depth >> 2;
		// One extra parent column and row supply the right and bottom corners of the last block.
		int[] parentInts = this.parent.getInts(cellX, cellZ, cellWidth + 2, cellDepth + 2);
		// The cache spans one more block than width>>2 so that a window that is not aligned to
		// blocks still fits.
		int cacheWidth = (cellWidth + 1) << 2;
		int[] cache = IntArrayCache.newIntArray(cacheWidth * ((cellDepth + 1) << 2));

		for (int row = 0; row < cellDepth + 1; ++row) {
			int col = 0;
			int topLeft = parentInts[col + 0 + (row + 0) * (cellWidth + 2)];

			int bottomLeft;
			for (bottomLeft = parentInts[col + 0 + (row + 1) * (cellWidth + 2)]; col < cellWidth + 1; ++col) {
				double jitter = 3.6;
				this.initChunkSeed((long)(col + cellX << 2), (long)(row + cellZ << 2));
				// Each offset lies in [-1.8, 1.8); a nextInt result of 512 gives 0 and leaves the
				// corner exactly on its grid point.
				double topLeftOffsetX = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
				double topLeftOffsetZ = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
				this.initChunkSeed((long)(col + cellX + 1 << 2), (long)(row + cellZ << 2));
				// Right and bottom corners add 4.0, the block size, so they sit at the far edge of
				// the block.
				double topRightOffsetX = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
				double topRightOffsetZ = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
				this.initChunkSeed((long)(col + cellX << 2), (long)(row + cellZ + 1 << 2));
				double bottomLeftOffsetX = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6;
				double bottomLeftOffsetZ = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
				this.initChunkSeed((long)(col + cellX + 1 << 2), (long)(row + cellZ + 1 << 2));
				double bottomRightOffsetX = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
				double bottomRightOffsetZ = ((double)this.nextInt(1024) / 1024.0 - 0.5) * 3.6 + 4.0;
				int topRight = parentInts[col + 1 + (row + 0) * (cellWidth + 2)] & 255;
				int bottomRight = parentInts[col + 1 + (row + 1) * (cellWidth + 2)] & 255;

				for (int dz = 0; dz < 4; ++dz) {
					int index = ((row << 2) + dz) * cacheWidth + (col << 2);

					for (int dx = 0; dx < 4; ++dx) {
						double distTopLeft = ((double)dz - topLeftOffsetZ) * ((double)dz - topLeftOffsetZ) + ((double)dx - topLeftOffsetX) * ((double)dx - topLeftOffsetX);
						double distTopRight = ((double)dz - topRightOffsetZ) * ((double)dz - topRightOffsetZ) + ((double)dx - topRightOffsetX) * ((double)dx - topRightOffsetX);
						double distBottomLeft = ((double)dz - bottomLeftOffsetZ) * ((double)dz - bottomLeftOffsetZ) + ((double)dx - bottomLeftOffsetX) * ((double)dx - bottomLeftOffsetX);
						double distBottomRight = ((double)dz - bottomRightOffsetZ) * ((double)dz - bottomRightOffsetZ) + ((double)dx - bottomRightOffsetX) * ((double)dx - bottomRightOffsetX);
						// Ties fall through to the bottom-right value.
						if (distTopLeft < distTopRight && distTopLeft < distBottomLeft && distTopLeft < distBottomRight) {
							cache[index++] = topLeft;
						}
						else if (distTopRight < distTopLeft && distTopRight < distBottomLeft && distTopRight < distBottomRight) {
							cache[index++] = topRight;
						}
						else if (distBottomLeft < distTopLeft && distBottomLeft < distTopRight && distBottomLeft < distBottomRight) {
							cache[index++] = bottomLeft;
						}
						else {
							cache[index++] = bottomRight;
						}
					}
				}

				// Slide the window: this block's right corners become the next block's left
				// corners.
				topLeft = topRight;
				bottomLeft = bottomRight;
			}
		}

		int[] result = IntArrayCache.newIntArray(width * depth);

		for (int line = 0; line < depth; ++line) {
			// Each output row starts z&3 rows and x&3 columns into the cache.
			System.arraycopy(cache, (line + (z & 3)) * cacheWidth + (x & 3), result, line * width, width);
		}

		return result;
	}
}
