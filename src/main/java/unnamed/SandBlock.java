package unnamed;

import java.util.List;

/**
 * Sand, plain or red.
 */
public class SandBlock extends Block {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", SandType.class);

    public SandBlock() {
        super(Material.SAND);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, SandType.SAND));
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(BlockState state) {
        return ((SandType) state.getValue(VARIANT)).getId();
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        for (SandType type : SandType.values()) {
            list.add(new ItemStack(itemIn, 1, type.getId()));
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, SandType.fromId(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((SandType) state.getValue(VARIANT)).getId();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }
}
