/*
 * Callable that returns the wrapped WorldInfo's dimension field as a string on every call.
 */
package unnamed;

import java.util.concurrent.Callable;

class DimensionCallable implements Callable
{
    final WorldInfo outer;

    DimensionCallable(WorldInfo outer)
    {
        this.outer = outer;
    }

    public String getLongAsString()
    {
        return String.valueOf(outer.dimension);
    }

    @Override
    public Object call()
    {
        return getLongAsString();
    }
}
