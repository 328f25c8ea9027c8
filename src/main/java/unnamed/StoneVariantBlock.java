/*
 * Block with a single variant property that covers every StoneVariant. Each variant is stored as
 * its getMetadata value. The creative list offers rough, bricks and dark, whose metas are cached
 * once in the static initializer.
 */
package unnamed;

import java.util.List;

public class StoneVariantBlock extends Block {

    public static final PropertyEnum VARIANT;

    public static final int ROUGH_META;
    public static final int BRICKS_META;
    public static final int DARK_META;

    static {
        // Set in the static initializer, so it exists before any instance is built and before
        // createBlockState uses it.
        VARIANT = PropertyEnum.create("variant", StoneVariant.class);
        ROUGH_META = StoneVariant.ROUGH.getMetadata();
        BRICKS_META = StoneVariant.BRICKS.getMetadata();
        DARK_META = StoneVariant.DARK.getMetadata();
    }

    public StoneVariantBlock() {
        super(Material.PLANT);
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, StoneVariant.ROUGH));
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Gives the same value as getMetaFromStateIndex, so both encodings agree.
        return ((StoneVariant) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    public int getMetaFromStateIndex(BlockState state) {
        return ((StoneVariant) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        // StoneVariant.byId decides the result for metadata that matches no variant.
        return getDefaultStateOrNull().withProperty(VARIANT, StoneVariant.byId(i));
    }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        // Exactly three stacks are listed, in the order rough, bricks, dark.
        list.add(new ItemStack(item, 1, ROUGH_META));
        list.add(new ItemStack(item, 1, BRICKS_META));
        list.add(new ItemStack(item, 1, DARK_META));
    }

}
