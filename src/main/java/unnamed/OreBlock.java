/*
 * Implements ore blocks whose drops, drop counts, fortune bonus and experience all branch on which
 * Blocks constant this instance is. Fortune multiplies the count and experience is granted only
 * when the ore drops something other than its own item.
 */
package unnamed;

import java.util.Random;

public class OreBlock extends Block {
    public OreBlock() {
        super(Material.ROCK);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        // An instance matching none of the listed ores drops the item of the block itself.
        return this == Blocks.COAL_ORE ? Items.COAL : (this == Blocks.DIAMOND_ORE ? Items.DIAMOND : (this == Blocks.LAPIS_ORE ? Items.DYE : (this == Blocks.EMERALD_ORE ? Items.EMERALD : (this == Blocks.QUARTZ_ORE ? Items.QUARTZ : Item.getIdFromBlock(this)))));
    }

    @Override
    public int quantityDropped(Random rand) {
        // Lapis yields 4 to 8, since nextInt(5) gives 0 to 4; every other ore yields one.
        return this == Blocks.LAPIS_ORE ? 4 + rand.nextInt(5) : 1;
    }

    @Override
    public int quantityDroppedWithBonus(int fortune, Random random) {
        if (fortune > 0 && Item.getIdFromBlock(this) != this.getItemDropped((BlockState) this.getBlockState().getPropertyKeys().iterator().next(), random, fortune)) {
            // i runs from -1 to fortune and is clamped to 0, so fortune 2 draws from -1 to 2 and
            // multiplies the count by 1, 1, 2 or 3.
            int i = random.nextInt(fortune + 2) - 1;
            if (i < 0) {
                i = 0;
            }
            return this.quantityDropped(random) * (i + 1);
        } else {
            return this.quantityDropped(random);
        }
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
        super.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
        // Experience follows only when the drop differs from the block's own item; an unlisted ore
        // passes i as 0.
        if (this.getItemDropped(state, worldIn.rand, fortune) != Item.getIdFromBlock(this)) {
            int i = 0;
            if (this == Blocks.COAL_ORE) {
                i = MathHelper.randomInt(worldIn.rand, 0, 2);
            } else if (this == Blocks.DIAMOND_ORE) {
                i = MathHelper.randomInt(worldIn.rand, 3, 7);
            } else if (this == Blocks.EMERALD_ORE) {
                i = MathHelper.randomInt(worldIn.rand, 3, 7);
            } else if (this == Blocks.LAPIS_ORE) {
                i = MathHelper.randomInt(worldIn.rand, 2, 5);
            } else if (this == Blocks.QUARTZ_ORE) {
                i = MathHelper.randomInt(worldIn.rand, 2, 5);
            }

            this.dropXpOnBlockBreak(worldIn, pos, i);
        }

    }

    @Override
    public int getBlockDropValue(World worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Lapis reports the blue dye's damage value, matching the dye item it drops, and every
        // other ore reports 0.
        return this == Blocks.LAPIS_ORE ? DyeColor.BLUE.getDyeDamage() : 0;
    }
}
