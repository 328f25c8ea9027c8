package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Picks and places the next piece of a stronghold. The tree states no weights for the kinds, so
 * every kind is tried in random order and the first that fits is placed; the portal room only
 * while the stronghold has none. When no kind fits, a plain corridor shortened to the free space
 * is placed instead. As for the fortress pieces, growth stops past depth 30 or 112 blocks from
 * the start. The library (a SizedRoom limit) is placed only more than five pieces deep.
 */
final class StrongholdPieces {
    /** Fills walls with a random mix of stone bricks. */
    static final BlockSelector RANDOM_STONE = BlockSelector.DEFAULT;
    /** The kind the next placement must take (the start's stairs lead into a crossing), or null. */
    static Class useSource;

    private static final List KINDS = Lists.newArrayList(new Class[] {TwoSidedRoom.class, LootRoom.class,
            LargeRoomPiece.class, LibraryPiece.class, CrossingRoomPiece.class, StrongholdStairs.class, SpawnerRoom.class,
            SmallRoomPiece.class});
    private static final PieceLimit LIBRARY = new SizedRoom(LibraryPiece.class, 0, 0);

    private StrongholdPieces() {
    }

    /** Places a piece at x, y, z facing the given way, adds it to pieces and to the start's pending pieces; null when none fits. */
    static StructurePiece createPieceAt(StrongholdStart start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        if (depth > 30 || Math.abs(x - start.getBoundingBox().minX) > 112 || Math.abs(z - start.getBoundingBox().minZ) > 112) {
            return null;
        }
        StructurePiece piece = null;
        if (useSource != null) {
            piece = create(useSource, start, pieces, random, x, y, z, facing, depth + 1);
            useSource = null;
        }
        if (piece == null) {
            List kinds = Lists.newArrayList(KINDS);
            if (start.room != null) {
                kinds.remove(SpawnerRoom.class);
            }
            if (!LIBRARY.isUnderLimit(depth)) {
                kinds.remove(LIBRARY.pieceClass);
            }
            Collections.shuffle(kinds, random);
            for (Object kind : kinds) {
                piece = create((Class) kind, start, pieces, random, x, y, z, facing, depth + 1);
                if (piece != null) {
                    break;
                }
            }
        }
        if (piece == null) {
            BoundingBox box = StairsPiece.findPiece(pieces, random, x, y, z, facing);
            if (box != null && box.minY > 1) {
                piece = new StairsPiece(depth + 1, random, box, facing);
            }
        }
        if (piece != null) {
            pieces.add(piece);
            start.pendingChildren.add(piece);
        }
        return piece;
    }

    private static StructurePiece create(Class kind, StrongholdStart start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        if (kind == TwoSidedRoom.class) {
            return TwoSidedRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == LootRoom.class) {
            return LootRoom.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == LargeRoomPiece.class) {
            return LargeRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == LibraryPiece.class) {
            return LibraryPiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == CrossingRoomPiece.class) {
            return CrossingRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == StrongholdStairs.class) {
            return StrongholdStairs.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (kind == SpawnerRoom.class) {
            return SpawnerRoom.createAt(pieces, random, x, y, z, facing, depth);
        } else if (kind == SmallRoomPiece.class) {
            return createSmallRoom(pieces, random, x, y, z, facing, depth);
        }
        return null;
    }

    /** The small room that turns the corridor aside: five blocks each way, its door from the way in; null when it does not fit. */
    private static StructurePiece createSmallRoom(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        BoundingBox box = BoundingBox.getComponentToAddBoundingBox(x, y, z, -1, -1, 0, 5, 5, 5, facing);
        if (!StrongholdPiece.isValidBox(box) || StructurePiece.findIntersecting(pieces, box) != null) {
            return null;
        }
        SmallRoomPiece room = new SmallRoomPiece();
        room.componentType = depth;
        room.orientation = facing;
        room.boundingBox2 = box;
        room.doorType = room.randomDoorType(random);
        return room;
    }
}
