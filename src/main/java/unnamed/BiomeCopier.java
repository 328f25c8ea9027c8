package unnamed;

import com.google.common.base.Function;

class BiomeCopier implements Function
{
	/**
	 * Adds a built copy of the parent as its child, then returns the parent.
	 */
	public ChatComponent copyBiome(ChatComponent entry)
	{
		ChatComponent original = entry.getParent();
		original.withChild(original.copy().build());
		return original;
	}
	
	@Override
	public Object apply(Object input)
	{
		return copyBiome((ChatComponent)input);
	}
}
