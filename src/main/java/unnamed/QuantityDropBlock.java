/*
 * A building block that drops glowstone dust, reports the foliage map colour and raises its drop
 * count with fortune.
 */
package unnamed;

import java.util.Random;

public class QuantityDropBlock extends Block {
	
	public QuantityDropBlock(Material material) {
		super(material);
		this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	
	@Override
	public int quantityDroppedWithBonus(int fortune, Random rand) {
		// For example, a base of 3 plus a fortune roll of 2 gives 5, which is clamped to 4.
		return MathHelper.clamp(this.quantityDropped(rand) + rand.nextInt(fortune + 1), 1, 4);
	}
	
	@Override
	public int quantityDropped(Random rand) {
		return 2 + rand.nextInt(3);
	}
	
	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		return Items.GLOWSTONE_DUST;
	}
	
	@Override
	public MapColor getMaterial(BlockState state) {
		return MapColor.FOLIAGE;
	}
}
