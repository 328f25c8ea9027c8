package unnamed;

/**
 * The creative tab "inventory".
 */
class InventoryGroup extends CreativeTabs {
    InventoryGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Item.getItemFromBlock(Blocks.CHEST);
    }
}
