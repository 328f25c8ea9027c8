package unnamed;

import java.util.Random;

/** A room of the ocean monument over its cell and the cell above. The tree states no layout for it, so it places nothing. */
public class UpRoomPiece extends PieceBase {
    public UpRoomPiece() {
    }

    public UpRoomPiece(Direction facing, RoomDefinition room, Random random) {
        super(1, facing, room, 1, 2, 1);
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        return true;
    }
}
