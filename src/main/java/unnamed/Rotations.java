package unnamed;

/**
 * Three rotation angles in degrees (x, y, z), as an armour stand's limbs are posed; stored as a
 * list of three floats.
 */
public class Rotations {
    protected final float x;
    protected final float y;
    protected final float z;

    public Rotations(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Rotations(ListTag list) {
        this(list.getFloat(0), list.getFloat(1), list.getFloat(2));
    }

    public ListTag toTagList() {
        ListTag list = new ListTag();
        list.add(new FloatTag(this.x));
        list.add(new FloatTag(this.y));
        list.add(new FloatTag(this.z));
        return list;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rotations)) {
            return false;
        }
        Rotations rotations = (Rotations) other;
        return this.x == rotations.x && this.y == rotations.y && this.z == rotations.z;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y)) + Float.floatToIntBits(this.z);
    }
}
