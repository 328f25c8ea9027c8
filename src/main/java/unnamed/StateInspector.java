package unnamed;

/**
 * A block a crash report describes: the world it is in and its position.
 */
public class StateInspector {
    public final World client;
    public final BlockPos pos;

    public StateInspector(World client, BlockPos pos) {
        this.client = client;
        this.pos = pos;
    }
}
