/*
 * A plant-material block that drops 3 to 7 melons. With fortune it adds 0 to fortune more and caps
 * the total at 9, so fortune 3 on a base roll of 7 gives min(9, 10) = 9.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator extends Block
{
    protected TreeGenerator()
    {
        super(Material.PLANTS);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return Items.MELON;
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 3 + random.nextInt(5);
    }

    @Override
    public int quantityDroppedWithBonus(int fortuneLevel, Random random)
    {
        return Math.min(9, quantityDropped(random) + random.nextInt(1 + fortuneLevel));
    }
}
