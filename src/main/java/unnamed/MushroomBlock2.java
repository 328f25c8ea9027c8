package unnamed;

import java.util.Random;

/**
 * A block of a huge mushroom. Broken, it gives the small mushroom it grew from.
 */
public class MushroomBlock2 extends Block {
    private final Block smallBlock;

    public MushroomBlock2(Material material, Block smallBlock) {
        super(material);
        this.smallBlock = smallBlock;
        this.setCreativeTabs(CreativeTabs.DECORATIONS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(this.smallBlock);
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Item.getItemFromBlock(this.smallBlock);
    }
}
