package unnamed;

import java.util.concurrent.Callable;

/**
 * Formats the stored coordinates only when call() runs, returning the same text as formatName().
 */
class PositionCallable
    implements Callable
{

    PositionCallable(Vec3Holder vec3holder, double x, double y, double z)
    {
        owner = vec3holder;
        posX = x;
        posY = y;
        posZ = z;
    }

    public String formatName()
    {
        return CoordinateFormatter.format(posX, posY, posZ);
    }

    @Override
    public Object call()
    {
        return formatName();
    }

    final Vec3Holder owner;
    private final double posX;
    private final double posY;
    private final double posZ;
}
