/*
 * A wooden slab whose metadata packs the wood type into the low three bits and, for single slabs
 * only, the upper or lower half into bit 8. Double slabs leave out the half property entirely,
 * both in the state container and in the meta conversion. For example, an upper spruce slab is 1 |
 * 8 = 9, and getBlockById(9) reads 9 & 7 = 1 (spruce) and 9 & 8 = 8 (TOP). Whichever variant is
 * broken or picked, the item returned is always the single wooden slab item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class BlockWoodSlab extends AbstractSlabBlock
{
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", WoodType.class);

    public BlockWoodSlab()
    {
        super(Material.WOOD);
        BlockState state = this.blockState.getBaseState();

        if (!this.isDouble())
        {
            // Only single slabs have a half, and they default to the bottom half.
            state = state.withProperty(halfProperty, EnumBlockHalf.BOTTOM);
        }

        this.setDefaultState(state.withProperty(VARIANT, WoodType.OAK));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getDroppedItem(BlockState state, Random rand, int fortune)
    {
        return Item.getItemFromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public Item getPickBlockItem(World world, BlockPos pos)
    {
        return Item.getItemFromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public String getVariantName(int meta)
    {
        return super.getUnlocalizedNameKey() + "." + WoodType.byId(meta).getAltName();
    }

    @Override
    public Property2 createStateDefinition()
    {
        return VARIANT;
    }

    @Override
    public Object variantFromMeta(ItemStack stack)
    {
        // The mask drops the half bit, so item meta 9 still maps to spruce.
        return WoodType.byId(stack.getMetadata() & 7);
    }

    /**
     * Adds a stack of the given item for each wood type, unless the item is
     * the double slab.
     */
    @Override
    public void addVariants(Item item, CreativeTabs tab, List list)
    {
        // The double slab item gets no creative entries; the single slab item gets one stack per
        // wood type, six in all.
        if (item != Item.getItemFromBlock(Blocks.DOUBLE_WOODEN_SLAB))
        {
            WoodType[] types = WoodType.values();
            int count = types.length;

            for (int index = 0; index < count; ++index)
            {
                WoodType type = types[index];
                list.add(new ItemStack(item, 1, type.getMetadata()));
            }
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getBlockById(int meta)
    {
        // Meta values 6 and 7 fall outside WoodType's table, and byId maps them to OAK.
        BlockState state = this.getDefaultStateOrNull().withProperty(VARIANT, WoodType.byId(meta & 7));

        if (!this.isDouble())
        {
            state = state.withProperty(halfProperty, (meta & 8) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
        }

        return state;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int metaFromState(BlockState state)
    {
        int meta = 0 | ((WoodType)state.getValue(VARIANT)).getMetadata();

        if (!this.isDouble() && state.getValue(halfProperty) == EnumBlockHalf.TOP)
        {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected BlockStateContainer createStateContainer()
    {
        return this.isDouble() ? new BlockStateContainer(this, VARIANT) : new BlockStateContainer(this, halfProperty, VARIANT);
    }

    @Override
    public int damageDropped(BlockState state)
    {
        return ((WoodType)state.getValue(VARIANT)).getMetadata();
    }

    @Override
    public Object getSlabVariant(ItemStack stack)
    {
        return this.variantFromMeta(stack);
    }
}
