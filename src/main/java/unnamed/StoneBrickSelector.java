/*
 * Picks the block to place at each position: with the flag set, a random stone brick variant,
 * otherwise air, stored in the inherited blocks field.
 */
package unnamed;

import java.util.Random;

class StoneBrickSelector extends BlockSelector
{
    private StoneBrickSelector()
    {
    }

    @Override
    public void generate(Random random, int i1, int i2, int i3, boolean flag)
    {
        if (flag)
        {
            float p = random.nextFloat();
            // One draw in [0, 1) falls into bands: below 0.2 cracked (20%), up to 0.5 mossy (30%),
            // up to 0.55 monster egg (5%), and plain bricks for the rest (45%).
            if (p < 0.2F)
            {
                blocks = Blocks.STONE_BRICKS.getBlockById(StoneBrickBlock.CRACKED_META);
            }
            else if (p < 0.5F)
            {
                blocks = Blocks.STONE_BRICKS.getBlockById(StoneBrickBlock.MOSSY_META);
            }
            else if (p < 0.55F)
            {
                blocks = Blocks.MONSTER_EGG.fromState(Blocks.STONEBRICK.defaultState());
            }
            else
            {
                blocks = Blocks.STONE_BRICKS.getDefaultStateOrNull();
            }
        }
        else
        {
            blocks = Blocks.AIR.getDefaultStateOrNull();
        }
    }

    // Lets code outside this class reach the private constructor.
    StoneBrickSelector(Object o)
    {
        this();
    }
}
