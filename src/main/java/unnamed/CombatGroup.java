package unnamed;

/**
 * The creative tab "combat".
 */
class CombatGroup extends CreativeTabs {
    CombatGroup(int index, String label) {
        super(index, label);
    }

    @Override
    public Item createIconItem() {
        return Items.GOLDEN_SWORD;
    }
}
