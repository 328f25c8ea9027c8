/*
 * Callable that describes a TileEntity: its name from TileEntity.typeNames, keyed by its runtime
 * class, then " // ", then the class's canonical name.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescribeTask implements Callable
{
    final TileEntity owner;

    DescribeTask(TileEntity setting)
    {
        this.owner = setting;
    }

    public String describe()
    {
        return (String) TileEntity.typeNames.get(this.owner.getClass()) + " // " + this.owner.getClass().getCanonicalName();
    }

    @Override
    public Object call()
    {
        return this.describe();
    }
}
