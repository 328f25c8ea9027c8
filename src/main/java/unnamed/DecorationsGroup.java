package unnamed;

/**
 * The creative tab "decorations".
 */
class DecorationsGroup extends CreativeTabs {
    DecorationsGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Item.getItemFromBlock(Blocks.DOUBLE_PLANT);
    }
}
