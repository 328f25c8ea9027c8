package unnamed;

/**
 * The creative tab "brewing".
 */
class BrewingGroup extends CreativeTabs {
    BrewingGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Items.POTION;
    }
}
