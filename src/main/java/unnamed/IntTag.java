/*
 * Holds one int that is written and read as a 4-byte big-endian value, reports type id 3, and
 * exposes that same value through each numeric getter.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag
extends RecipeSettings
{
    private int value;
    
    IntTag() {
        super();
    }
    
    public IntTag(final int value) {
        super();
        this.value = value;
    }
    
    @Override
    void writeContent(final DataOutput output) throws IOException {
        output.writeInt(this.value);
    }
    
    @Override
    void readContent(final DataInput input, final int n, final SizeTracker nbtAccounter) throws IOException {
        // Charges 32 bits to the size tracker before the read, so a tracker that enforces a limit
        // can stop it first.
        nbtAccounter.accountBits(32L);
        this.value = input.readInt();
    }
    
    @Override
    public byte getTypeId() {
        return 3;
    }
    
    @Override
    public String toString() {
        return new StringBuilder().append(this.value).toString();
    }
    
    @Override
    public Tag copy() {
        return new IntTag(this.value);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (super.equals(o)) {
            // The cast runs only after super.equals accepts o.
            final IntTag intTag = (IntTag)o;
            return (this.value == intTag.value) ? true : false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value;
    }
    
    @Override
    public long getTicks() {
        return this.value;
    }
    
    @Override
    public int getCount() {
        return this.value;
    }
    
    @Override
    public short getDelay() {
        // Keeps the low 16 bits, so 0x12345 gives 0x2345 (9029).
        return (short)(this.value & 0xFFFF);
    }
    
    @Override
    public byte getMode() {
        // Keeps the low 8 bits and reinterprets them as a signed byte, so 300 gives 44 and 0x1FF
        // gives -1.
        return (byte)(this.value & 0xFF);
    }
    
    @Override
    public double getScale() {
        return this.value;
    }
    
    @Override
    public float getWeight() {
        return this.value;
    }
}
