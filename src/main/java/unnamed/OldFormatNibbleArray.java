package unnamed;

public class OldFormatNibbleArray {
	public final byte[] data;
	private final int shiftZ;
	private final int shiftY;
	
	public OldFormatNibbleArray(byte[] bytes, int shiftZ) {
		this.data = bytes;
		this.shiftZ = shiftZ;
		this.shiftY = shiftZ + 4;
	}
	
	public int get(int x, int y, int z) {
		// With shiftZ 4, (x=1,y=2,z=3) gives 256 + 48 + 2 = 306, which is the low nibble of
		// data[153]; odd indices use the high nibble.
		int i = x << shiftY | z << shiftZ | y;
		// two 4-bit values are packed into each byte
		int j = i >> 1;
		return (i & 0b1) == 0 ? this.data[j] & 0xF : (this.data[j] >> 4) & 0xF;
	}
}
