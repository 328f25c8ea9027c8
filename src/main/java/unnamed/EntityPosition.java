package unnamed;

/**
 * A block position with the face of that block to use, as the add-on layer passes them around.
 */
public class EntityPosition {
    public final BlockPos pos;
    public final Direction face;

    public EntityPosition(BlockPos pos, Direction face) {
        this.pos = pos;
        this.face = face;
    }
}
