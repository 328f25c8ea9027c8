/*
 * Single wood block whose VARIANT covers every WoodType, with metadata equal to the variant's
 * metadata and one creative item stack per variant.
 */
package unnamed;

import java.util.List;

public class TreeVariantBlock extends Block {

    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", WoodType.class);

    public TreeVariantBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, WoodType.OAK));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getVariantMeta(BlockState state) { return ((WoodType) state.getValue(VARIANT)).getMetadata(); }

    @Override
    public void getSubBlocks(Item item, CreativeTabs tab, List list) {
        WoodType[] variants = WoodType.values();
        for (WoodType variant : variants) {
            // One stack of count 1 per variant, carrying that variant's metadata as its damage
            // value.
            list.add(new ItemStack(item, 1, variant.getMetadata()));
        }
    }

    @Override
    public BlockState getBlockById(int i) {
        // Decoding goes through WoodType.byId while encoding uses getMetadata, so a state
        // round-trips only where byId inverts getMetadata.
        return this.getDefaultStateOrNull().withProperty(VARIANT, WoodType.byId(i));
    }
    @Override
    public int getMetaFromState(BlockState state) {
        return ((WoodType) state.getValue(VARIANT)).getMetadata();
    }
    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }
}
