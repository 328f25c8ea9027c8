package unnamed;

public class BoundedRegion extends Region {
    /**
     * A region decoded through this constructor starts active and dirty. The base Region
     * constructor leaves both false.
     */
    public BoundedRegion() {
        active = true;
        dirty = true;
    }

    /**
     * Constructs a new {@code BoundedRegion}.
     *
     * @param x the x-axis position
     * @param y the y-axis position
     * @param z the z-axis position
     * @param width the width
     * @param height the height
     * @param enabled the enabled flag state
     */
    public BoundedRegion(double x, double y, double z, float width, float height, boolean enabled) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        dirty = true;
        active = true;

    }

    @Override
    public void readFrom(PacketBuffer stream) {
        this.x = stream.readDouble();
        this.y = stream.readDouble();
        this.z = stream.readDouble();
        this.width = stream.readFloat();
        this.height = stream.readFloat();
        // This class's own fields come first and the base class's enabled byte comes last. writeTo
        // must keep the same order.
        super.readFrom(stream);
    }

    @Override
    public void writeTo(PacketBuffer stream) {
        stream.writeDouble(x);
        stream.writeDouble(y);
        stream.writeDouble(z);
        stream.writeFloat(width);
        stream.writeFloat(height);
        super.writeTo(stream);
    }
}
