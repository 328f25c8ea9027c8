package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * Grows a mineshaft: each new piece is placed, added to the list and grown further at once. The
 * tree states no odds for the kinds, so a crossing and a corridor are equally likely; when the
 * drawn kind does not fit, the other is tried. Growth stops past depth 8 or 80 blocks from the
 * start, which keeps a mineshaft within the chunks around its start that see it.
 */
public class MineshaftPieces {
    /** The loot of mineshaft chests: the tree states none, so a chest holds only the entries added to it. */
    public static final List CHEST_LOOT = Lists.newArrayList();

    /** Places a piece at x, y, z facing the given way and grows it; null when none fits. */
    public static StructurePiece generateAndAdd(StructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        if (depth > 8 || Math.abs(x - start.getBoundingBox().minX) > 80 || Math.abs(z - start.getBoundingBox().minZ) > 80) {
            return null;
        }
        boolean crossingFirst = random.nextBoolean();
        StructurePiece piece = crossingFirst ? crossing(pieces, random, x, y, z, facing, depth + 1) : corridor(pieces, random, x, y, z, facing, depth + 1);
        if (piece == null) {
            piece = crossingFirst ? corridor(pieces, random, x, y, z, facing, depth + 1) : crossing(pieces, random, x, y, z, facing, depth + 1);
        }
        if (piece != null) {
            pieces.add(piece);
            piece.postProcess(start, pieces, random);
        }
        return piece;
    }

    public static StructurePiece createNextPiece(StructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        return generateAndAdd(start, pieces, random, x, y, z, facing, depth);
    }

    private static StructurePiece crossing(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        BoundingBox box = CorridorPiece.createPiece(pieces, random, x, y, z, facing);
        return box == null ? null : new CorridorPiece(depth, random, box, facing);
    }

    private static StructurePiece corridor(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        BoundingBox box = MineshaftCorridor.findCorridorBox(pieces, random, x, y, z, facing);
        return box == null ? null : new MineshaftCorridor(depth, random, box, facing);
    }
}
