package unnamed;

/**
 * Called before the player's movement is sent; cancelling it keeps the update from being sent.
 * Handlers may change the position (y at the feet), the look and the ground flag that go out.
 */
public class PreMotionEvent extends Event {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;

    public PreMotionEvent(double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }
}
