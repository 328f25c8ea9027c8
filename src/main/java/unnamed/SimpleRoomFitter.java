package unnamed;

import java.util.Random;

class SimpleRoomFitter implements RoomFitHelper {
    private SimpleRoomFitter() {
    }

    @Override
    public boolean canGenerate(final RoomDefinition data) {
        // Accepts every room definition, so this fitter never rejects a candidate.
        return true;
    }

    @Override
    public PieceBase createPiece(final Direction context, final RoomDefinition data, final Random random) {
        data.visited = true;
        return new MonumentSimpleRoom(context, data, random);
    }

    // Package-visible entry point, as the other fitters have; the marker argument is unused.
    SimpleRoomFitter(AccessMarker marker) {
        this();
    }
}
