package unnamed;

/** The turn of a whole model about the X axis, then the Y axis, in degrees. */
public enum RotationPreset {
    X0_Y0(0, 0);

    public final int x;
    public final int y;

    RotationPreset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
