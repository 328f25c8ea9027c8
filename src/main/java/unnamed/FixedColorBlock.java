/*
 * Standard-property block listed in the blocks creative tab, whose map color is the same constant
 * for every state.
 */
package unnamed;

public class FixedColorBlock extends Block {
    public FixedColorBlock() {
        super(BlockProperties.STANDARD);
        this.setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return MapColor.MAP_COLOR_35;
    }
}
