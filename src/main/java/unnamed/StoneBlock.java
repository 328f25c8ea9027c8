package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Stone and the rocks found in it. Plain stone breaks into cobblestone; the others drop
 * themselves.
 */
public class StoneBlock extends Block {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", StoneType.class);

    public StoneBlock() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, StoneType.STONE));
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return state.getValue(VARIANT) == StoneType.STONE ? Item.getItemFromBlock(Blocks.COBBLESTONE) : Item.getItemFromBlock(this);
    }

    @Override
    public int damageDropped(BlockState state) {
        return ((StoneType) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        for (StoneType type : StoneType.values()) {
            list.add(new ItemStack(itemIn, 1, type.getMetadata()));
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, StoneType.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((StoneType) state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }
}
