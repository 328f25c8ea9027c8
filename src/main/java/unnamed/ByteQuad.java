/*
 * Holds four bytes as a value. The fields are set only by the two constructors and read only
 * through getters, and equals and hashCode both cover all four bytes, so equal quads hash alike
 * and can serve as map keys.
 */
package unnamed;

public class ByteQuad {

    private byte first;
    private byte second;
    private byte third;
    private byte fourth;

    public ByteQuad(byte first, byte second, byte third, byte fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Copies another quad field by field; a null argument throws NullPointerException.
     */
    public ByteQuad(ByteQuad duplicateBytes) {
        this.first = duplicateBytes.first;
        this.second = duplicateBytes.second;
        this.third = duplicateBytes.third;
        this.fourth = duplicateBytes.fourth;
    }

    public byte getFirst() {
        return first;
    }

    public byte getSecond() {
        return second;
    }

    public byte getThird() {
        return third;
    }

    public byte getFourth() {
        return fourth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ByteQuad)) {
            return false;
        }

        ByteQuad byteQuad = (ByteQuad) o;

        if (first != byteQuad.first) {
            return false;
        }
        if (fourth != byteQuad.fourth) {
            return false;
        }
        if (second != byteQuad.second) {
            return false;
        }
        return third == byteQuad.third;
    }

    @Override
    public int hashCode() {
        // Each byte widens with sign extension before the base-31 fold; for (1,2,3,4) the result
        // is ((1*31+2)*31+3)*31+4 = 31810, and a byte of -1 adds -1.
        int result = first;
        result = 31 * result + second;
        result = 31 * result + third;
        result = 31 * result + fourth;
        return result;
    }
}
