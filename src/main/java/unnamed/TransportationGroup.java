package unnamed;

/**
 * The creative tab "transportation".
 */
class TransportationGroup extends CreativeTabs {
    TransportationGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Item.getItemFromBlock(Blocks.GOLDEN_RAIL);
    }
}
