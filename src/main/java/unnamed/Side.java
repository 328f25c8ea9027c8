/*
 * Numbers four horizontal sides and up as bytes 0–4; OPPOSITE maps each to its reverse, UP to
 * itself.
 */
package unnamed;

public final class Side {
    public static final byte FRONT = 0;
    public static final byte LEFT = 1;
    public static final byte BACK = 2;
    public static final byte RIGHT = 3;
    public static final byte UP = 4;
    public static final byte[] OPPOSITE = new byte[]{2, 3, 0, 1, 4};
}
