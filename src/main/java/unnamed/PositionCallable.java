/*
 * Defers formatting of a fixed x, y, z position into text until call() runs, delegating to
 * ReportSection.format; the stored owner is not read here.
 */
package unnamed;

import java.util.concurrent.Callable;

class PositionCallable
    implements Callable
{

    PositionCallable(ReportSection vec3holder, double x, double y, double z)
    {
        owner = vec3holder;
        posX = x;
        posY = y;
        posZ = z;
    }

    public String formatName()
    {
        return ReportSection.format(posX, posY, posZ);
    }

    @Override
    public Object call()
    {
        return formatName();
    }

    final ReportSection owner;
    private final double posX;
    private final double posY;
    private final double posZ;
}
