/*
 * TileEntity subclass with no fields or behaviour of its own.
 */
package unnamed;

public class Stats extends TileEntity
{
    public Stats()
    {
        super();
    }
}
