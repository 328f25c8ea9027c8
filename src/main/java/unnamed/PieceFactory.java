package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Builds the nether-fortress piece a weight entry stands for: the entry's class names the piece,
 * whose own createPiece places it at the position facing the given way, or gives null when it
 * does not fit there.
 */
final class PieceFactory {
    private PieceFactory() {
    }

    static FortressPiece create(SpawnEntry weight, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        Class type = weight.entityClass;
        if (type == ShrinePiece.class) {
            return ShrinePiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == Corridor.class) {
            return Corridor.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == CrossingRoom.class) {
            return CrossingRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == BlazeSpawnerPiece.class) {
            return BlazeSpawnerPiece.createSpawnerPiece(pieces, random, x, y, z, depth, facing);
        } else if (type == MonumentPiece.class) {
            return MonumentPiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == FortressWartRoom.class) {
            return FortressWartRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == Hall.class) {
            return Hall.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == SmallRoom.class) {
            return SmallRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == LeftTurnRoom.class) {
            return LeftTurnRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == RightTurnRoom.class) {
            return RightTurnRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == Tower.class) {
            return Tower.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == Hut.class) {
            return Hut.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == SeedPiece.class) {
            return SeedPiece.createPiece(pieces, random, x, y, z, facing, depth);
        }
        return null;
    }
}
