package unnamed;

/**
 * The creative tab "redstone".
 */
class RedstoneGroup extends CreativeTabs {
    RedstoneGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Items.REDSTONE;
    }
}
