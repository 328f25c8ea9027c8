/*
 * Holds a public byte array beside a separate int length field.
 */
package unnamed;

public class ByteData {
    public byte[] bytes;
    public int length;
}
