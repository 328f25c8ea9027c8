package unnamed;

/**
 * Stores int values in a fixed-size array, keeping a write position and the
 * highest written limit.
 */
public class IntDataBuffer {

    private int[] data;
    private int position;
    private int limit;

    /**
     * The size is fixed for the buffer's life. A negative size throws NegativeArraySizeException.
     */
    public IntDataBuffer(int size) {
        data = null;
        position = 0;
        limit = 0;
        data = new int[size];
    }

    /**
     * Saves a value at the current position and advances the position.
     */
    public void put(int value) {
        // Writing past the array end throws ArrayIndexOutOfBoundsException. After put at position
        // 3, both position and limit are 4.
        data[position] = value;
        position++;
        if (limit < position) {
            limit = position;
        }
    }

    /**
     * Saves a value at the given index, without moving the current position.
     */
    public void putAt(int position, int value) {
        this.data[position] = value;
        if (limit <= position) {
            limit = position + 1;
        }
    }

    /**
     * Sets the current position.
     */
    public void setPosition(int position) {
        // No range check and the limit is not changed. The next put writes here.
        this.position = position;
    }

    /**
     * Saves each value of the given int array to the internal data array. This
     * moves the current position past all saved data.
     */
    public void putAll(int[] values) {
        int length = values.length;

        // An empty array changes neither position nor limit.
        for (int i = 0; i < length; i++) {
            data[position] = values[i];
            position++;
        }
        if (limit < position) {
            limit = position;
        }
    }

    /**
     * Returns the value at the given index.
     */
    public int get(int position) {
        return data[position];
    }

    /**
     * This is the backing array itself. Writes through it move neither position nor limit.
     */
    public int[] getData() {
        return data;
    }

    /**
     * Resets the position and the limit; the stored values are kept.
     */
    public void clear() {
        position = 0;
        limit = 0;
    }

    public int getLimit() {
        return limit;
    }

    public int getPosition() {
        return position;
    }
}
