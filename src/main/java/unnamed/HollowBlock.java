/*
 * A material that is not solid, does not occlude and is not replaceable, with setStrict applied on
 * construction.
 */
package unnamed;

public class HollowBlock extends Material
{
    public HollowBlock(MapColor mapcolor)
    {
        super(mapcolor);
        setStrict();
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }

    @Override
    public boolean canOcclude()
    {
        return false;
    }

    @Override
    public boolean isReplaceable()
    {
        return false;
    }
}
