package unnamed;

/** The second of the room factories the monument's main building tries: a room two cells deep and two high (DoubleNorthUpRoomFitter). */
class SecondRoomFactory extends DoubleNorthUpRoomFitter {
    SecondRoomFactory(AccessMarker marker) {
        super(marker);
    }
}
