package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The entries a nether fortress draws its pieces from: roomWeights for the pieces that continue a
 * bridge, corridorWeights for those inside the castle. The tree states neither weights nor which
 * piece belongs where, so both lists hold every kind, each of weight 1. FortressPiece draws only
 * from entries with a cap above zero, so the cap is the largest count: in effect none.
 */
final class PieceRegistry {
    private static final Class[] KINDS = new Class[] {ShrinePiece.class, Corridor.class, CrossingRoom.class,
            BlazeSpawnerPiece.class, MonumentPiece.class, FortressWartRoom.class, Hall.class, SmallRoom.class,
            LeftTurnRoom.class, RightTurnRoom.class, Tower.class, Hut.class};

    static final List<SpawnEntry> roomWeights = entries();
    static final List<SpawnEntry> corridorWeights = entries();

    private PieceRegistry() {
    }

    private static List<SpawnEntry> entries() {
        List<SpawnEntry> entries = Lists.newArrayList();
        for (Class kind : KINDS) {
            entries.add(new SpawnEntry(kind, 1, Integer.MAX_VALUE));
        }
        return entries;
    }
}
