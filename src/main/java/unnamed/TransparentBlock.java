/*
 * A material with the plain base constructor that reports itself as not solid, not occluding and
 * not replaceable.
 */
package unnamed;

public class TransparentBlock extends Material
{
    public TransparentBlock(MapColor mapcolor)
    {
        super(mapcolor);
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
