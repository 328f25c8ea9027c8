package unnamed;

/**
 * The base wire form is a single enabled byte, and subclasses write their fields before it. Public
 * fields can be set without marking the instance dirty.
 */
public class Region implements Packet<ServerPacketHandler> {

    /**
     * The x-axis position.
     */
    public double x;

    /**
     * The y-axis position.
     */
    public double y;

    /**
     * The z-axis position.
     */
    public double z;

    /**
     * The width.
     */
    public float width;

    /**
     * The height.
     */
    public float height;

    /**
     * The enabled flag state.
     */
    public boolean enabled;

    /**
     * The active state.
     */
    public boolean active;

    /**
     * Indicates if this instance has changed.
     */
    protected boolean dirty;

    /**
     * Active and dirty stay false here.
     */
    public Region() {
        super();
    }

    /**
     * Creates a alternate instance of {@code Region}.
     *
     * @param enabled the enabled flag state
     */
    public Region(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void accept(ServerPacketHandler visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(PacketBuffer stream) {
        // Any nonzero byte reads as enabled, while writeTo only ever emits 1 or 0.
        this.enabled = stream.readUnsignedByte() != 0;
    }

    @Override
    public void writeTo(PacketBuffer stream) {
        stream.writeByte((enabled) ? 1 : 0);
    }

    /**
     * Gets the x-axis position.
     * @return the x-position
     */
    public double getX() {
        return x;
    }

    /**
     * Gets the y-axis position.
     * @return the y-position
     */
    public double getY() {
        return y;
    }

    /**
     * Gets the z-axis position.
     * @return the z-position
     */
    public double getZ() {
        return z;
    }

    /**
     * Gets the width.
     * @return the width
     */
    public float getWidth() {
        return width;
    }

    /**
     * Gets the height.
     * @return the height
     */
    public float getHeight() {
        return height;
    }

    /**
     * Checks whether or not this region is enabled.
     * @return {@code true} If this region is enabled, {@code false} otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Checks whether or not this region is active.
     * @return {@code true} If this region is active, {@code false} otherwise
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Checks whether or not this instance has been changed.
     * @return {@code true} If this instance has been changed, {@code false} otherwise
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Sets the active state.
     * @param active the active flag state
     */
    public void setActive(boolean active) {
        // This does not set dirty.
        this.active = active;
    }

    /** Subclasses write their own fields around these, so here they run without the ring's IOException. */
    @Override
    public void read(PacketBuffer buf) {
        readFrom(buf);
    }

    @Override
    public void write(PacketBuffer buf) {
        writeTo(buf);
    }
}
