package unnamed;

/** The fifth of the room factories the monument's main building tries: a room two cells high (UpPlacementRule). */
class FifthRoomFactory extends UpPlacementRule {
    FifthRoomFactory(AccessMarker marker) {
        super((RoomPieces) null);
    }
}
