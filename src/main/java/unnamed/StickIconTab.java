/*
 * Creative-inventory tab that shows the stick item as its icon.
 */
package unnamed;

class StickIconTab extends CreativeTabs
{

    StickIconTab(int index, String label)
    {
        super(index, label);
    }

    @Override
    public Item createIconItem()
    {
        return Items.STICK;
    }

}
