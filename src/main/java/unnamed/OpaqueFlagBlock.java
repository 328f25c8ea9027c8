/*
 * A double-slab block whose isDouble override always returns true.
 */
package unnamed;

public class OpaqueFlagBlock extends DoubleSlabBlock
{	
	@Override
	public boolean isDouble()
	{
		return true;
	}
	
}
