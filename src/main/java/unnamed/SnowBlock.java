/*
 * Snow block that ticks randomly and drops four snowballs. On a random tick it melts when block
 * light at its position exceeds 11.
 */
package unnamed;

import java.util.Random;

public class SnowBlock extends Block {

    protected SnowBlock() {

        super(BlockProperties.SNOW);

        setTickRandomly(true);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }


    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune) {
        return Items.SNOWBALL;
    }

    @Override
    public int quantityDropped(Random rand) {
        return 4;
    }

    @Override
    public void updateTick(World world, BlockPos position, BlockState state, Random rand) {

        if (world.getLightFor(LightType.BLOCK, position) > 11) {

            // Items drop before the block is cleared, since the state passed to dropBlockAsItem
            // would read as air afterwards.
            dropBlockAsItem(world, position, world.getBlockState(position), 0);
            world.setBlockToAir(position);
        }
    }

}
