package unnamed;

import java.util.Random;

/** A room factory under the names some fitters use: canCarve for matches, carve for createPiece. */
interface RoomFitter extends RoomFactory {
    boolean canCarve(RoomDefinition room);

    PieceBase carve(Direction facing, RoomDefinition room, Random random);

    default boolean matches(RoomDefinition room) {
        return this.canCarve(room);
    }

    default PieceBase createPiece(Direction facing, RoomDefinition room, Random random) {
        return this.carve(facing, room, random);
    }
}
