package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Places the houses of a village. The next house is drawn by weight from the start's entries
 * (components), as the fortress pieces draw theirs: an entry whose cap is reached leaves the pool,
 * and up to five draws are made; when no house fits, a lamp post stands there if it fits. As for
 * the fortress, growth stops past depth 30 or 112 blocks from the start.
 */
class VillagePieces {
    VillagePieces() {
    }

    /** Places a house at x, y, z facing the given way, adds it to pieces and to the start's pending houses; null when none fits. */
    static StructurePiece generateAndAddPiece(SimpleStructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        if (depth > 30 || Math.abs(x - start.getBoundingBox().minX) > 112 || Math.abs(z - start.getBoundingBox().minZ) > 112) {
            return null;
        }
        StructurePiece piece = pickPiece(start, pieces, random, x, y, z, facing, depth + 1);
        if (piece != null) {
            pieces.add(piece);
            start.children.add(piece);
        }
        return piece;
    }

    static StructurePiece create(SimpleStructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        return generateAndAddPiece(start, pieces, random, x, y, z, facing, depth);
    }

    private static StructurePiece pickPiece(SimpleStructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        int total = 0;
        for (Object entry : start.components) {
            total += ((SpawnEntry) entry).weight;
        }
        if (total <= 0) {
            return null;
        }
        for (int attempt = 0; attempt < 5; ++attempt) {
            int roll = random.nextInt(total);
            Iterator iterator = start.components.iterator();
            while (iterator.hasNext()) {
                SpawnEntry entry = (SpawnEntry) iterator.next();
                roll -= entry.weight;
                if (roll < 0) {
                    if (!entry.canSpawn(depth)) {
                        break;
                    }
                    StructurePiece piece = create(entry.entityClass, start, pieces, random, x, y, z, facing, depth);
                    if (piece != null) {
                        ++entry.count;
                        if (!entry.canSpawnAny()) {
                            iterator.remove();
                        }
                        return piece;
                    }
                }
            }
        }
        BoundingBox box = VillageLampPost.createPiece(start, pieces, random, x, y, z, facing);
        return box == null ? null : new VillageLampPost(start, depth, random, box, facing);
    }

    private static StructurePiece create(Class kind, SimpleStructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        if (kind == SmallHousePiece.class) {
            return SmallHousePiece.create(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == TerracePiece.class) {
            return TerracePiece.createPiece(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == TieredPiece.class) {
            return TieredPiece.create(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == DesertTemplePiece.class) {
            return DesertTemplePiece.create(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == SmallFieldPiece.class) {
            return SmallFieldPiece.createPiece(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == LargeFieldPiece.class) {
            return LargeFieldPiece.createPiece(start, pieces, random, x, y, z, facing, depth);
        } else if (kind == Blacksmith.class) {
            return Blacksmith.createPiece(start, pieces, random, x, y, z, facing, depth);
        }
        return null;
    }
}
