package unnamed;

/**
 * For one face, which of the face's four vertices (in the corner order of {@link FaceDirection})
 * each smooth-lighting corner lands on. The corners are taken as {@link BlockAmbientOcclusion}
 * forms them from the face's neighbours in {@link Orientation}: first between neighbours 0 and 3,
 * second between 2 and 0, third between 2 and 1, fourth between 3 and 1.
 */
public class CornerIndices {
    private static final CornerIndices[] BY_ID = new CornerIndices[6];

    final int first;
    final int second;
    final int third;
    final int fourth;

    private CornerIndices(Direction face) {
        Direction[] adjacent = Orientation.fromIndex(face).adjacent;
        FaceDirection corners = FaceDirection.fromFacing(face);
        this.first = vertexBetween(corners, adjacent[0], adjacent[3]);
        this.second = vertexBetween(corners, adjacent[2], adjacent[0]);
        this.third = vertexBetween(corners, adjacent[2], adjacent[1]);
        this.fourth = vertexBetween(corners, adjacent[3], adjacent[1]);
    }

    /** The vertex of the face that lies towards both sides. */
    private static int vertexBetween(FaceDirection corners, Direction a, Direction b) {
        for (int i = 0; i < 4; ++i) {
            Neighbor corner = corners.getNeighbor(i);
            if (leansTo(corner, a) && leansTo(corner, b)) {
                return i;
            }
        }
        throw new IllegalStateException("No corner of " + corners + " lies towards " + a + " and " + b);
    }

    private static boolean leansTo(Neighbor corner, Direction side) {
        int id = side.getId();
        return corner.xId == id || corner.yId == id || corner.zId == id;
    }

    public static CornerIndices fromIndex(Direction face) {
        return BY_ID[face.getId()];
    }

    static {
        for (Direction face : Direction.values()) {
            BY_ID[face.getId()] = new CornerIndices(face);
        }
    }
}
