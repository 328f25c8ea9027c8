package unnamed;

import java.util.Random;

public class ScalingGenerator extends WeightedItem
{
	private final ItemStack source;
	private float scale;
	
	private boolean shuffle;
	
	public ScalingGenerator(ItemStack source, int weight)
	{
		super(weight);		
		this.source = source;
	}
	
	public ItemStack generate(Random random)
	{
		ItemStack ntt = source.copy();
		
		// A zero scale, the default, keeps the copied damage. Example: max damage 10 and scale 0.5
		// give a damage of 1 to 5; 6 to 10 is then clamped to 5.
		if(scale > 0.0F)
		{
			int minScale = 1;
			int maxScale = (int)(scale * source.getMaxDamage());
			
			int size = ntt.getMaxDamage() - random.nextInt(random.nextInt(maxScale) + 1);
			
			if(size > maxScale)
			{
				size = maxScale;
			}
			
			if(size < minScale)
			{
				size = minScale;
			}
			
			ntt.setItemDamage(size);
		}
		
		if(shuffle)
		{
			EnchantmentHelper.enchantItem(random, ntt, 30);
		}
		
		return ntt;
	}
	
	public ScalingGenerator setScale(float scale)
	{
		this.scale = scale;
		return this;
	}
	
	public ScalingGenerator enableShuffle()
	{
		shuffle = true;
		return this;
	}
}
