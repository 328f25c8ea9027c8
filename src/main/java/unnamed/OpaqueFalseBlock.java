/*
 * A material that is not solid, does not occlude and is not replaceable, with setNoFlag applied on
 * construction.
 */
package unnamed;

public class OpaqueFalseBlock extends Material
{
    public OpaqueFalseBlock(MapColor mapcolor)
    {
        super(mapcolor);
        setNoFlag();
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
