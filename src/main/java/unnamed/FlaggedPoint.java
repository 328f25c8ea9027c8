/*
 * Immutable pair of x and z coordinates with an enabled flag, set once through the protected
 * constructor and read back through getters.
 */
package unnamed;

public class FlaggedPoint {

    private final double x;
    private final double z;
    private final boolean enabled;

    protected FlaggedPoint(double x, double z, boolean enabled) {
        this.x = x;
        this.z = z;
        this.enabled = enabled;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
