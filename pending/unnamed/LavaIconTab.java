package unnamed;

/**
 * Tab whose icon is the preset lava bucket icon.
 */
class LavaIconTab extends ItemTab
{
    LavaIconTab(int i, String s)
    {
        super(i, s);
    }

    @Override
    public TabIcon createIconItem()
    {
        return PresetIcons.LAVA_BUCKET;
    }
}
