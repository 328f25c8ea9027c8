package unnamed;

/** The last of the room factories the monument's main building tries: any room left, one cell (SimpleRoomFitter). */
class SeventhRoomFactory extends SimpleRoomFitter {
    SeventhRoomFactory(AccessMarker marker) {
        super(marker);
    }
}
