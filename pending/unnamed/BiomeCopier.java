package unnamed;

import com.google.common.base.Function;

class BiomeCopier implements Function
{
	/**
	 * Adds a built copy of the parent as its child, then returns the parent.
	 */
	public BiomeNode copyBiome(BiomeNode entry)
	{
		BiomeNode original = entry.getParent();
		original.withChild(original.copy().build());
		return original;
	}
	
	@Override
	public Object apply(Object input)
	{
		return copyBiome((BiomeNode)input);
	}
}
