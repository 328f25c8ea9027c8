package unnamed;

import java.util.Random;

/**
 * Clay, which breaks into clay balls.
 */
public class ClayBlock extends Block {
    public ClayBlock() {
        super(Material.CLAY);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.CLAY_BALL;
    }

    @Override
    public int quantityDropped(Random random) {
        return 4;
    }
}
