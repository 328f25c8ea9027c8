package unnamed;

import java.util.Random;

/**
 * Fills rooms of the ocean monument's grid: the main building asks each factory in turn whether it
 * takes a room, and the first that does builds the room's piece, marking the cells it covers as
 * visited.
 */
interface RoomFactory {
    boolean matches(RoomDefinition room);

    PieceBase createPiece(Direction facing, RoomDefinition room, Random random);
}
