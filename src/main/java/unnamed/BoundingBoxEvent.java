package unnamed;

/**
 * Fired for each block whose collision box is about to be tested against an entity's movement.
 * Handlers may replace the box, or set it to null so the block does not collide at all.
 */
public class BoundingBoxEvent extends Event {
    private AxisAlignedBB boundingBox;
    private final Block block;
    private final int x;
    private final int y;
    private final int z;

    public BoundingBoxEvent(AxisAlignedBB boundingBox, Block block, int x, int y, int z) {
        this.boundingBox = boundingBox;
        this.block = block;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AxisAlignedBB getBoundingBox() {
        return this.boundingBox;
    }

    public void setBoundingBox(AxisAlignedBB boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Block getBlock() {
        return this.block;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }
}
