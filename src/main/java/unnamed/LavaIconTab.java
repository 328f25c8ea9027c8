/*
 * A creative tab whose icon is always the lava bucket item.
 */
package unnamed;

class LavaIconTab extends CreativeTabs
{
    LavaIconTab(int i, String s)
    {
        super(i, s);
    }

    @Override
    public Item createIconItem()
    {
        return Items.LAVA_BUCKET;
    }
}
