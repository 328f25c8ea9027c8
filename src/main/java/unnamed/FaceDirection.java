package unnamed;

public enum FaceDirection {

    /**
     * Each entry names one corner of this face by an east/west, an up/down and a north/south id.
     * All four entries share the face's own id, and the order of the entries is fixed per face.
     */
    DOWN(new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.southId, null)),

    UP(new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.northId, null)),

    NORTH(new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.northId, null)),

    SOUTH(new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.southId, null)),

    WEST(new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.downId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.westId, DirectionIds.upId, DirectionIds.southId, null)),

    EAST(new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.southId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.downId, DirectionIds.northId, null),
            new Neighbor(DirectionIds.eastId, DirectionIds.upId, DirectionIds.northId, null));

    /**
     * Indexed by DirectionIds values, not by ordinal, so reordering the constants does not change
     * lookups.
     */
    private static final FaceDirection[] valuesByIndex;

    /**
     * Assumes Facing ids use the same numbering as DirectionIds. An id outside 0..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static FaceDirection fromFacing(Direction facing) {
        return valuesByIndex[facing.getId()];
    }

    static {
        // This runs after every constant is built, so each slot gets a non-null value.
        valuesByIndex = new FaceDirection[6];

        valuesByIndex[DirectionIds.downId] = DOWN;
        valuesByIndex[DirectionIds.upId] = UP;
        valuesByIndex[DirectionIds.northId] = NORTH;
        valuesByIndex[DirectionIds.southId] = SOUTH;
        valuesByIndex[DirectionIds.westId] = WEST;
        valuesByIndex[DirectionIds.eastId] = EAST;
    }

    private final Neighbor[] neighbors;

    private FaceDirection(Neighbor... neighbors) {
        this.neighbors = neighbors;
    }

    /**
     * Valid indices are 0..3, since every constant passes exactly four corners.
     */
    public Neighbor getNeighbor(int index) {
        return neighbors[index];
    }
}
