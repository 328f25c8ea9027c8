/*
 * Stores a dye color as the block's only state property and maps it to and from metadata through
 * the color's own metadata number, so block metadata, item damage and state agree. Each color is
 * listed as its own item stack for the creative tab, and the map color follows the stored dye.
 */
package unnamed;

import java.util.List;

public class ColoredBlock2 extends Block {
    public static final PropertyEnum COLOR = PropertyEnum.create("color", DyeColor.class);

    public ColoredBlock2(Material materialIn) {
        super(materialIn);
        // A new block state is white until metadata or placement sets another color.
        this.setDefaultState(this.blockState.getBaseState().withProperty(COLOR, DyeColor.WHITE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((DyeColor) state.getValue(COLOR)).getMetadata();
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
        DyeColor[] colors = DyeColor.values();
        int count = colors.length;

        for (int index = 0; index < count; ++index) {
            DyeColor enumdyecolor = colors[index];
            list.add(new ItemStack(itemIn, 1, enumdyecolor.getMetadata()));
        }

    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return ((DyeColor) state.getValue(COLOR)).getMapColor();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // DyeColor.byMetadata reverses getMetaFromState, so a color survives being saved as
        // metadata and read back.
        return this.getDefaultState().withProperty(COLOR, DyeColor.byMetadata(meta));
    }

    @Override
    public int getStateMetadata(BlockState state) {
        return ((DyeColor) state.getValue(COLOR)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, COLOR);
    }

    /**
     * Same property object as COLOR, so either name works with withProperty and getValue.
     */
    public static final PropertyEnum colorProperty = COLOR;
}
