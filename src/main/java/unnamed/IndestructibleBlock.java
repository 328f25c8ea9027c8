package unnamed;

public class IndestructibleBlock extends Block
{
	protected IndestructibleBlock()
	{
		super(BlockProperties.ROCK);
		this.setUnbreakable();
		this.setResistance(6000001.0f);
		this.disableStats();
		this.translucent = true;
	}
	
	@Override
	public int getMobilityFlag()
	{
		return -1;
	}
	
	/**
	* flag indicating whether the block is treated as a normal solid block
	*/
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}
	
	@Override
	public float getAmbientOcclusionLightValue()
	{
		return 1f;
	}
	
	/**
	 * Empty override: removing this block by any means yields no item.
	 */
	@Override
	public void dropBlockAsItemWithChance(World world, BlockPos position, BlockState state, float chance, int fortune)
	{
		// drops nothing
	}
}
