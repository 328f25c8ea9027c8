package unnamed;

import java.util.Random;

/** A room factory under the names some rules use: canPlace for matches, place for createPiece. */
interface PlacementRule extends RoomFactory {
    boolean canPlace(RoomDefinition room);

    PieceBase place(Direction facing, RoomDefinition room, Random random);

    default boolean matches(RoomDefinition room) {
        return this.canPlace(room);
    }

    default PieceBase createPiece(Direction facing, RoomDefinition room, Random random) {
        return this.place(facing, room, random);
    }
}
