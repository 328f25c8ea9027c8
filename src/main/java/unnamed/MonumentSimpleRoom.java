package unnamed;

import java.util.Random;

/** The plain one-cell room of the ocean monument. The tree states no layout for it, so it places nothing. */
public class MonumentSimpleRoom extends PieceBase {
    public MonumentSimpleRoom() {
    }

    public MonumentSimpleRoom(Direction facing, RoomDefinition room, Random random) {
        super(1, facing, room, 1, 1, 1);
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        return true;
    }
}
