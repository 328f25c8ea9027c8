// Stand-in for the helper that gives a Position its hash and index keys: no way of keying one is known, so it gives none.
package unnamed;

public class PositionHelper {
    public static PositionKey hashPosition(Position position) {
        return null;
    }

    public static PositionKey toIndex(Position position) {
        return null;
    }
}
