/*
 * Holds one string tag with type id 8, encoded as modified UTF-8 through DataOutput.writeUTF and
 * DataInput.readUTF. toString wraps the value in double quotes and escapes the quotes inside it.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag
extends Tag
{
    private String value;
    
    public StringTag() {
        super();
        this.value = "";
    }
    
    public StringTag(final String value) {
        super();
        this.value = value;
        // Only null is rejected; the empty string is accepted, and isEmpty reports it.
        if (value == null) {
            throw new IllegalArgumentException("Empty string not allowed");
        }
    }
    
    @Override
    void writeContent(final DataOutput output) throws IOException {
        // writeUTF writes a 2-byte length and then the bytes, and it throws UTFDataFormatException
        // when the encoding exceeds 65535 bytes.
        output.writeUTF(this.value);
    }
    
    @Override
    void readContent(final DataInput input, final int n, final SizeTracker nbtAccounter) throws IOException {
        this.value = input.readUTF();
        // Charges 16 bits per decoded char after the read, so "abc" costs 48.
        nbtAccounter.accountBits(16 * this.value.length());
    }
    
    @Override
    public byte getTypeId() {
        return 8;
    }
    
    @Override
    public String toString() {
        // For example, the value a"b prints as "a\"b".
        return new StringBuilder().append('\"').append(this.value.replace("\"", "\\\"")).append('\"').toString();
    }
    
    @Override
    public Tag copy() {
        return new StringTag(this.value);
    }
    
    @Override
    public boolean isEmpty() {
        return this.value.isEmpty();
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!super.equals(o)) {
            return false;
        }
        final StringTag stringTag = (StringTag)o;
        // The value is never null after construction or a read, so this comes down to
        // String.equals.
        return ((this.value == null && stringTag.value == null) || (this.value != null && this.value.equals(stringTag.value))) != false;
    }
    
    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value.hashCode();
    }
    
    @Override
    public String asString() {
        return this.value;
    }
}
