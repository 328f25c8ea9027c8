/*
 * Stores one byte per cell in a w by h by d box placed at a movable origin. get translates world
 * coordinates to box indices and remembers that cell, and set writes to the remembered cell, so
 * set must follow a get.
 */
package unnamed;

public class VoxelCache {

	private int offsetX, offsetY, offsetZ;
	private int width, height, depth;

	private byte[][][] voxels = null;

	// Cell last looked up by get(), written by set()
	private byte[] currentColumn = null;
	private int currentIndex = 0;

	public VoxelCache(int w, int h, int d) {
		this.offsetX = this.offsetY = this.offsetZ = 0;
		this.width = w;
		this.height = h;
		this.depth = d;
		voxels = new byte[w][h][d];
		fill();
	}

	public void fill() {
		for (int x = 0; x < width; ++x) {
			byte[][] xCol = voxels[x];
			for (int y = 0; y < height; ++y) {
				byte[] yCol = xCol[y];
				for (int z = 0; z < depth; ++z) {
					yCol[z] = -1;
				}
			}
		}
	}

	public void setOrigin(int x, int y, int z) {
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
		fill();
	}

	public byte get(int x, int y, int z) {
		try {
			currentColumn = voxels[x - offsetX][y - offsetY];
			// E.g. with origin (10,0,5), get(12,3,7) reads voxels[2][3][2]; outside the box it
			// returns -1, the same value as an unset cell.
			currentIndex = z - offsetZ;
			return currentColumn[currentIndex];
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void set(byte b) {
		try {
			currentColumn[currentIndex] = b;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
