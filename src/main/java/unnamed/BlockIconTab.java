/*
 * Creative-inventory tab that uses the item form of a fixed block as its icon.
 */
package unnamed;

class BlockIconTab extends CreativeTabs
{

    BlockIconTab(int index, String label)
    {
        super(index, label);
    }

    @Override
    public Item createIconItem()
    {
        return Item.fromBlock(Blocks.ICON_BLOCK);
    }

}
