/*
 * Block with a single enum property, type, which maps between block states and integer metadata
 * through BlockType's meta codes. The default state uses BlockType.DEFAULT, and the creative tab
 * lists one stack per type value.
 */
package unnamed;

import java.util.List;

public class TypedBlock extends Block {
    public static final PropertyEnum TYPE = PropertyEnum.create("type", BlockType.class);

    public TypedBlock() {
        super(BlockProperties.STANDARD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(TYPE, BlockType.DEFAULT));
        this.setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Metadata is the type's own meta code, the same value getDamageValue returns, so both
        // report one number for a given state.
        return ((BlockType) state.getValue(TYPE)).getMeta();
    }

    @Override
    public void getSubBlocks(Item item,
                             CreativeTabs tab, List list) {
        for (BlockType type : BlockType.values()) {
            list.add(new ItemStack(item, 1, type.getMeta()));
        }
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        // Relies on BlockType.byId to turn the metadata back into a type. A null default state
        // would throw here.
        return this.getDefaultStateOrNull().withProperty(TYPE, BlockType.byId(i));
    }

    @Override
    public int getDamageValue(BlockState state) {
        return ((BlockType) state.getValue(TYPE)).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // TYPE is the only registered property, and the withProperty and getValue calls above
        // depend on it being present.
        return new BlockStateContainer(this, TYPE);
    }
}
