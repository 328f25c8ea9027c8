package unnamed;

/** The first of the room factories the monument's main building tries: a room two cells wide and two high (EastUpPlacementRule). */
class FirstRoomFactory extends EastUpPlacementRule {
    FirstRoomFactory(AccessMarker marker) {
        super((RoomPieces) null);
    }
}
