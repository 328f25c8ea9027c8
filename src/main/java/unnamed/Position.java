/*
 * Holds fixed block coordinates and two keys that PositionHelper derives from them once, at
 * construction.
 */
package unnamed;

public class Position {

    public final int x;
    public final int y;
    public final int z;
    public final PositionKey hash;
    public final PositionKey index;

    public Position(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Runs after x, y and z are assigned, because the helpers read them from this.
        hash = PositionHelper.hashPosition(this);
        index = PositionHelper.toIndex(this);
    }

}
