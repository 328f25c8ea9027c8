/*
 * A material that keeps base behaviour except that it is never replaceable.
 */
package unnamed;

class NonSolidTile extends Material
{
    NonSolidTile(MapColor mapcolor)
    {
        super(mapcolor);
    }

    @Override
    public boolean isReplaceable()
    {
        return false;
    }
}
