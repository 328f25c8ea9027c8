/*
 * A block in the redstone tab that is a power source, giving full weak power of 15 in every
 * direction.
 */
package unnamed;

public class FlammableBlock extends MapColorBlock {
	
	public FlammableBlock(MapColor mapColour) {
		super(mapColour);
		this.setCreativeTab(CreativeTabs.REDSTONE);
	}
	
	@Override
	public boolean canProvidePower() { return true; }
	
	@Override
	public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction direction) {
		return 15;
	}
	
}
