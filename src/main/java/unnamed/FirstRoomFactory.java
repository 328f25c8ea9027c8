package unnamed;

import java.util.Random;

/**
 * The first of the room factories the monument's main building tries in turn. The tree does not say
 * which rooms it fills, so it takes none; a room it is asked to build gets the plain one-cell room.
 */
class FirstRoomFactory implements RoomFactory {
    FirstRoomFactory(AccessMarker marker) {
    }

    @Override
    public boolean matches(RoomDefinition room) {
        return false;
    }

    @Override
    public PieceBase createPiece(Direction facing, RoomDefinition room, Random random) {
        room.visited = true;
        return new MonumentSimpleRoom(facing, room, random);
    }
}
