/*
 * Defines a block whose states differ only in the BlockVariant held by TYPE. Each variant's meta
 * number serves as its stored meta, its analog output signal and the damage of its creative-menu
 * item, and byId turns a stored number back into a state.
 */
package unnamed;

import java.util.List;

public class VariantBlock extends Block {

    public static final PropertyEnum TYPE = PropertyEnum.create("type", BlockVariant.class);

    public VariantBlock() {
        super(BlockProperties.VARIANT);
        this.setDefaultState(this.blockState.getBaseState().withProperty(TYPE, BlockVariant.DEFAULT));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getAnalogOutputSignal(BlockState blockState) {
        return ((BlockVariant) blockState.getValue(TYPE)).getMeta();
    }

    @Override
    public void fillItemCategory(Item item, CreativeTabs tabs, List list) {
        BlockVariant[] vars = BlockVariant.values();

        // Adds one stack of count 1 per variant, in the order BlockVariant.values() returns them,
        // with the variant's meta as its damage.
        for (BlockVariant var : vars) {
            list.add(new ItemStack(item, 1, var.getMeta()));
        }
    }

    @Override
    public BlockState getBlockById(int i) {
        return this.getDefaultStateOrNull().withProperty(TYPE, BlockVariant.byId(i));
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        return ((BlockVariant) blockState.getValue(TYPE)).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockStateDefinition() {
        return new BlockStateContainer(this, TYPE);
    }
}
