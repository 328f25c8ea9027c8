/*
 * A 3D int grid addressed by coordinates minus a settable offset, where -1 marks an empty cell;
 * changing the offset wipes every cell. get remembers the row and index it read so that set can
 * write that same cell, so each set must follow a get.
 */
package unnamed;

public class OffsetGrid {
    private int sizeX = 18, sizeY = 128, sizeZ = 18;
    private int offsetX = 0, offsetY = 0, offsetZ = 0;

    private int[][][] data = null;
    private int[] row = null;
    private int index = 0;

    public OffsetGrid(int sizeX, int sizeY, int sizeZ) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        data = new int[sizeX][sizeY][sizeZ];
        // A new grid starts with every cell at -1.
        clear();
    }

    public void clear() {
        for (int x = 0; x < sizeX; x++) {
            int[][] slice = data[x];
            for (int y = 0; y < sizeY; y++) {
                int[] zArray = slice[y];
                for (int z = 0; z < sizeZ; z++) {
                    zArray[z] = -1;
                }
            }
        }
    }

    public void setOffset(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        clear();
    }

    public int get(int x, int y, int z) {
        try {
            row = data[x - offsetX][y - offsetY];
            index = z - offsetZ;
            return row[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Writes to the cell selected by the last call to get
    public void set(int id) {
        try {
            // A set before any get finds row null, and the exception is printed.
            row[index] = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
