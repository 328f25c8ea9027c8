package unnamed;

/** The entity a huge tree feature stands on top of its column; the tree states nothing more of it. */
public class PillarEntity extends Entity {
    public PillarEntity(World world) {
        super(world);
    }

    /** Another spelling of setLocationAndAngles. */
    public void setCenter(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
