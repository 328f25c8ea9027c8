package unnamed;

import javax.vecmath.Vector3f;

/**
 * The turn of a whole model about the X axis, then the Y axis, in degrees: a block-state file's
 * "x" and "y". The model turns about the centre of its block, (8, 8, 8) in sixteenths.
 */
public enum RotationPreset {
    X0_Y0(0, 0),
    X0_Y90(0, 90),
    X0_Y180(0, 180),
    X0_Y270(0, 270),
    X90_Y0(90, 0),
    X90_Y90(90, 90),
    X90_Y180(90, 180),
    X90_Y270(90, 270),
    X180_Y0(180, 0),
    X180_Y90(180, 90),
    X180_Y180(180, 180),
    X180_Y270(180, 270),
    X270_Y0(270, 0),
    X270_Y90(270, 90),
    X270_Y180(270, 180),
    X270_Y270(270, 270);

    public final int x;
    public final int y;

    RotationPreset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The preset of those turns; null where they are not whole quarter turns from 0 to 270. */
    public static RotationPreset getRotation(int x, int y) {
        for (RotationPreset rotation : values()) {
            if (rotation.x == x && rotation.y == y) {
                return rotation;
            }
        }
        return null;
    }

    /**
     * Turns the point (in sixteenths) about the block's centre. An X quarter turn takes up to north;
     * a Y quarter turn takes north to east, clockwise seen from above.
     */
    public Vector3f rotate(Vector3f point) {
        float x = point.x - 8.0F;
        float y = point.y - 8.0F;
        float z = point.z - 8.0F;
        for (int i = 0; i < this.x / 90; ++i) {
            float t = y;
            y = z;
            z = -t;
        }
        for (int i = 0; i < this.y / 90; ++i) {
            float t = x;
            x = -z;
            z = t;
        }
        return new Vector3f(x + 8.0F, y + 8.0F, z + 8.0F);
    }

    /** The side a face on the given side ends up on once the model is turned. */
    public Direction rotateFacing(Direction facing) {
        Vector3f end = this.rotate(new Vector3f(8 + facing.getStepX(), 8 + facing.getStepY(), 8 + facing.getStepZ()));
        int x = Math.round(end.x - 8.0F);
        int y = Math.round(end.y - 8.0F);
        int z = Math.round(end.z - 8.0F);
        for (Direction direction : Direction.values()) {
            if (direction.getStepX() == x && direction.getStepY() == y && direction.getStepZ() == z) {
                return direction;
            }
        }
        return facing;
    }
}
