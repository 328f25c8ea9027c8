package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

/**
 * Adapts BiomeNode.iterator() to a Guava Function; input must be a BiomeNode.
 */
class IteratorFunction implements Function
{
	@SuppressWarnings("rawtypes")
	public Iterator iteratorOf(BiomeNode node)
	{
		return node.iterator();
	}
	
	@Override
	public Object apply(Object input)
	{
		return iteratorOf((BiomeNode)input);
	}
}
