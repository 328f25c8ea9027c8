package unnamed;

/**
 * The vine block's side bits and side properties, under the names the tree features use: a vine's
 * metadata has one bit for each side it clings to.
 */
public class RedstoneWire {
    public static final int eastMask = VineBlock.EAST_MASK;
    public static final int westMask = VineBlock.WEST_MASK;
    public static final int southMask = VineBlock.SOUTH_MASK;
    public static final int northMask = VineBlock.NORTH_MASK;

    public static final BooleanProperty north = VineBlock.NORTH;
    public static final BooleanProperty east = VineBlock.EAST;
    public static final BooleanProperty south = VineBlock.SOUTH;
    public static final BooleanProperty west = VineBlock.WEST;

    private RedstoneWire() {
    }
}
