/*
 * A stone slab whose state shape depends on isDouble. A double slab carries SEAMLESS and VARIANT,
 * and a single slab carries halfProperty and VARIANT. createBlockState, the default state and both
 * metadata conversions all branch the same way. Metadata keeps the variant meta in the low three
 * bits and uses bit 8 for SEAMLESS or for the top half. Drops and pick-block both give the stone
 * slab item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class DoubleSlabBlock extends AbstractSlabBlock
{
    public static final BooleanProperty SEAMLESS = BooleanProperty.create("seamless");
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", Materials.class);

    public DoubleSlabBlock()
    {
        super(Material.ROCK);
        BlockState blockstate = blockState.getDefaultCombination();
        BlockState iblockstate;
        // The branch matches createBlockState, so the default sets only properties that the
        // container holds.
        if (isDouble())
        {
            iblockstate = blockstate.withProperty(SEAMLESS, Boolean.valueOf(false));
        } else
        {
            iblockstate = blockstate.withProperty(halfProperty, EnumBlockHalf.BOTTOM);
        }
        setDefaultState(iblockstate.withProperty(VARIANT, Materials.STONE));
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState blockstate, Random random, int i)
    {
        return Item.getItemFromBlock(Blocks.STONE_SLAB);
    }

    @Override
    public Item getItem(World world, BlockPos blockpos)
    {
        return Item.getItemFromBlock(Blocks.STONE_SLAB);
    }

    @Override
    public String getVariantName(int i)
    {
        // The unlocalized key, a dot, then the name of the variant for item metadata i.
        return (new StringBuilder()).append(super.getUnlocalizedNameKey()).append(".").append(Materials.byMeta(i).getName()).toString();
    }

    @Override
    public Property2 createStateDefinition()
    {
        return VARIANT;
    }

    @Override
    public Object getVariantFromStack(ItemStack itemstack)
    {
        // Masking with 7 drops the top-half bit, so top and bottom stacks of one material give the
        // same variant.
        return Materials.byMeta(itemstack.getMetadata() & 7);
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs creativetabs, List list)
    {
        // The double slab's item gets no creative entries; any other item gets one stack per
        // material except WOOD, with the material's meta as damage.
        if (item == Item.getItemFromBlock(Blocks.DOUBLE_STONE_SLAB))
        {
            return;
        }
        Materials enumtype[] = Materials.values();
        int i = enumtype.length;
        for (int j = 0; j < i; j++)
        {
            Materials enumtype1 = enumtype[j];
            if (enumtype1 == Materials.WOOD)
            {
                continue;
            }
            list.add(new ItemStack(item, 1, enumtype1.getMeta()));
        }
    }

    @Override
    public BlockState getStateFromMeta(int i)
    {
        // Example: meta 11 is 8 | 3, so the variant is Materials.byMeta(3), and bit 8 sets
        // SEAMLESS to true or picks the TOP half.
        BlockState blockstate = getDefaultStateOrNull().withProperty(VARIANT, Materials.byMeta(i & 7));
        BlockState iblockstate;
        if (isDouble())
        {
            iblockstate = blockstate.withProperty(SEAMLESS, Boolean.valueOf((i & 8) != 0));
        } else
        {
            iblockstate = blockstate.withProperty(halfProperty, (i & 8) != 0 ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM);
        }
        return iblockstate;
    }

    @Override
    public int getMetaFromState(BlockState blockstate)
    {
        int i = 0;
        // The inverse of getStateFromMeta: it starts from the variant meta and ORs in 8 for a
        // seamless double or a top-half single slab.
        i |= ((Materials)blockstate.getValue(VARIANT)).getMeta();
        if (isDouble())
        {
            if (((Boolean)blockstate.getValue(SEAMLESS)).booleanValue())
            {
                i |= 8;
            }
        } else
        if (blockstate.getValue(halfProperty) == EnumBlockHalf.TOP)
        {
            i |= 8;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        if (isDouble())
        {
            return new BlockStateContainer(this, new Property2[] {
                SEAMLESS, VARIANT
            });
        } else
        {
            return new BlockStateContainer(this, new Property2[] {
                halfProperty, VARIANT
            });
        }
    }

    @Override
    public int getVariantId(BlockState blockstate)
    {
        return ((Materials)blockstate.getValue(VARIANT)).getMeta();
    }

    @Override
    public Object getSlabVariant(ItemStack stack)
    {
        return this.getVariantFromStack(stack);
    }
}
