package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

/**
 * Adapts ChatComponent.iterator() to a Guava Function; input must be a ChatComponent.
 */
class IteratorFunction implements Function
{
	@SuppressWarnings("rawtypes")
	public Iterator iteratorOf(ChatComponent node)
	{
		return node.iterator();
	}
	
	@Override
	public Object apply(Object input)
	{
		return iteratorOf((ChatComponent)input);
	}
}
