package unnamed;

import java.util.Random;

/** The core of the ocean monument: its cell and the cells east, north and above them, two by two by two. The tree states no layout for it, so it places nothing. */
public class CoreRoomPiece extends PieceBase {
    public CoreRoomPiece() {
    }

    public CoreRoomPiece(Direction facing, RoomDefinition room, Random random) {
        super(1, facing, room, 2, 2, 2);
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        return true;
    }
}
