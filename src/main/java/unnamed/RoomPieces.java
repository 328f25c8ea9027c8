package unnamed;

/** The type of the unused argument of the package constructors of the monument's placement rules; always passed as null. */
final class RoomPieces {
    private RoomPieces() {
    }
}
