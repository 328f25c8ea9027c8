/*
 * Defines a wood-material building block that, when broken, drops a fixed three books, whatever
 * the random source or fortune.
 */
package unnamed;

import java.util.Random;

public class BookshelfBlock extends Block {
    public BookshelfBlock() {
        super(Material.WOOD);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDropped(Random random) {
        return 3;
    }
    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Items.BOOK;
    }
}
