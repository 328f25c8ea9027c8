/*
 * A creative tab whose icon is Item.getIcon applied to GameItems.GOLDEN_PICKAXE.
 */
package unnamed;

class PickaxeIconTab extends CreativeTabs
{
    PickaxeIconTab(int i, String s)
    {
        super(i, s);
    }

    @Override
    public Item createIconItem()
    {
        return Item.getIcon(GameItems.GOLDEN_PICKAXE);
    }
}
