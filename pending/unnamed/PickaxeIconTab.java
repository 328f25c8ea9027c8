package unnamed;

/**
 * Tab whose icon comes from the golden pickaxe item.
 */
class PickaxeIconTab extends ItemTab
{
    PickaxeIconTab(int i, String s)
    {
        super(i, s);
    }

    @Override
    public TabIcon createIconItem()
    {
        return TabIcon.getIcon(GameItems.GOLDEN_PICKAXE);
    }
}
