/*
 * Stores 4096 four-bit values packed two per byte in a 2048-byte array. Callers address a value
 * either by a flat index or by x, y, z coordinates, which index() folds into that flat index. get
 * and set then split it into a byte position and a nibble side.
 */
package unnamed;

public class NibbleArray
{
    private final byte[] data;

    public NibbleArray()
    {
        this.data = new byte[2048];
    }

    public NibbleArray(byte[] data)
    {
        this.data = data;

        if (data.length != 2048)
        {
            throw new IllegalArgumentException("ChunkNibbleArrays should be 2048 bytes not: " + data.length);
        }
    }

    public int get(int x, int y, int z)
    {
        return this.get(this.index(x, y, z));
    }

    public void set(int x, int y, int z, int value)
    {
        this.set(this.index(x, y, z), value);
    }

    private int index(int x, int y, int z)
    {
        // The 2048-byte size limits x, z and y to 0..15. For example, (3, 1, 2) gives 256 + 32 + 3
        // = 291, which is the high nibble of byte 145.
        return y << 8 | z << 4 | x;
    }

    // Two values share one byte: even indices use the low nibble, odd ones the high nibble.
    public int get(int index)
    {
        int halfIndex = this.halfIndex(index);
        // The & 0xF after the shift drops the sign bits a negative byte gains when it widens to
        // int.
        return this.isEven(index) ? this.data[halfIndex] & 0xF : this.data[halfIndex] >> 4 & 0xF;
    }

    public void set(int index, int value)
    {
        int halfIndex = this.halfIndex(index);

        if (this.isEven(index))
        {
            // Only the low four bits of value are kept, so 17 stores 1 and the neighbouring nibble
            // is untouched.
            this.data[halfIndex] = (byte) ((this.data[halfIndex] & 0xF0) | (value & 0xF));
        }
        else
        {
            this.data[halfIndex] = (byte) ((this.data[halfIndex] & 0xF) | ((value & 0xF) << 4));
        }
    }

    private boolean isEven(int index)
    {
        return (index & 1) == 0;
    }

    private int halfIndex(int index)
    {
        return index >> 1;
    }

    public byte[] getData()
    {
        // Returns the backing array itself, so writes through it change this object.
        return this.data;
    }
}
