package unnamed;

/**
 * The fourth of the room factories the monument's main building tries: a room two cells wide
 * (EastConnectionFactory).
 */
class FourthRoomFactory extends EastConnectionFactory {
    FourthRoomFactory(AccessMarker marker) {
        super(marker);
    }
}
