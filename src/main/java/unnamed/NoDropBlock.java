/*
 * Building-tab block with default material and hardness 0.98, whose rollSize always returns zero.
 */
package unnamed;

import java.util.Random;

public class NoDropBlock extends Block
{
    public NoDropBlock()
    {
        super(Material.DEFAULT);
        this.blockHardness = 0.98F;
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

	@Override
	public int rollSize(Random random) {
		return 0;
	}
}
