package unnamed;

/**
 * One cell of the ocean monument's room grid. A cell knows its neighbour in each of the six
 * directions (indexed by Direction.getId()), whether the wall toward that neighbour is open, and
 * whether a piece has already taken it. The entrance cell is the interior one every other cell must
 * stay reachable from through open walls.
 */
public class RoomDefinition {
    /** Grid position packed as x + z * 5 + y * 25; the cells outside the grid use ids above 1000. */
    public final int index;
    public final RoomDefinition[] neighbors = new RoomDefinition[6];
    public final RoomDefinition[] neighbours = this.neighbors;
    public final boolean[] open = new boolean[6];
    public final boolean[] exists = this.open;
    public final boolean[] connected = this.open;
    public final boolean[] openings = this.open;
    public final boolean[] doors = this.open;
    /** Set once a piece has been placed over this cell. */
    public boolean visited;
    public boolean interior;
    private int scanStep;

    public RoomDefinition(int index) {
        this.index = index;
    }

    /** Links this cell and the other one both ways. */
    public void connect(Direction direction, RoomDefinition other) {
        this.neighbors[direction.getId()] = other;
        other.neighbors[direction.getOpposite().getId()] = this;
    }

    /** Opens the walls toward every neighbour the cell has. */
    public void update() {
        for (int i = 0; i < 6; ++i) {
            this.open[i] = this.neighbors[i] != null;
        }
    }

    /**
     * Whether the interior cell can still be reached from here through open walls. step must differ
     * from every earlier call, so cells seen in an earlier search are not taken as seen in this one.
     */
    public boolean canOpen(int step) {
        if (this.interior) {
            return true;
        }
        this.scanStep = step;
        for (int i = 0; i < 6; ++i) {
            RoomDefinition next = this.neighbors[i];
            if (next != null && this.open[i] && next.scanStep != step && next.canOpen(step)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a piece already covers this cell. */
    public boolean isFull() {
        return this.visited;
    }
}
