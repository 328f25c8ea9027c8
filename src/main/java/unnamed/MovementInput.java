package unnamed;

/**
 * The movement a player is asked for this tick: x is the sideways part (left positive), y the
 * forward part, each from -1 to 1, and whether it jumps and sneaks.
 */
public class MovementInput {
    public float x;
    public float y;
    public boolean jumping;
    public boolean sneaking;

    /** Reads the movement afresh; the base asks for none. */
    public void reset() {
    }
}
