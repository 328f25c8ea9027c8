package unnamed;

/** The third of the room factories the monument's main building tries: a room two cells deep (DoubleNorthRoomFitter). */
class ThirdRoomFactory extends DoubleNorthRoomFitter {
    ThirdRoomFactory(AccessMarker marker) {
        super(marker);
    }
}
