/*
 * Supplies bytes one at a time through a single nextByte call.
 */
package unnamed;

public interface ByteSource
{
	byte nextByte();
}
