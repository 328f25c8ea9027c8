package unnamed;

/**
 * The motion the player is about to move by; handlers may change it.
 */
public class MoveEvent extends Event {
    public double x;
    public double y;
    public double z;

    public MoveEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
