/*
 * A fortress room piece: a 7 by 9 by 7 box with a 3-wide, 3-high opening in the middle of each of
 * its four walls. createPiece checks that a candidate box fits before an instance exists.
 * postProcess then asks the shared FortressPiece helpers to attach further pieces, and generate
 * later writes the blocks clipped to chunkBounds.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CrossingRoom
extends FortressPiece {
    public CrossingRoom() {
    }

    public CrossingRoom(int depth, Random random, BoundingBox box, Direction config) {
        super(depth);
        this.orientation = config;
        this.boundingBox2 = box;
    }

    @Override
    public void postProcess(StructurePiece piece, List list, Random random) {
        // The cast throws ClassCastException unless the caller passes a RoomLayout. The offset
        // pair 2, 0 matches the forward opening, which generate leaves at local columns 2 to 4.
        placeNextPiece((RoomLayout)piece, list, random, 2, 0, false);
        // The side calls use 0, 2, which lines up with the openings at local z 2 to 4 on the x = 0
        // and x = 6 walls.
        placeWestOrNorth((RoomLayout)piece, list, random, 0, 2, false);
        placeEastOrSouth((RoomLayout)piece, list, random, 0, 2, false);
    }

    /**
     * Returns null, not a piece, when the box fails isEligible or overlaps any piece already in
     * pieces, so every caller must test for null.
     */
    public static CrossingRoom createPiece(List pieces, Random random, int x, int y, int z, Direction orientation, int depth) {
        // The 7 and 7 sizes match the local 0 to 6 range that generate fills on x and z.
        BoundingBox box = BoundingBox.create(x, y, z, -2, 0, 0, 7, 9, 7, orientation);
        return isEligible(box) && StructurePiece.findIntersecting(pieces, box) == null ? new CrossingRoom(depth, random, box, orientation) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox chunkBounds) {
        // Order matters: the solid two-layer floor comes first, the air carve of y 2 to 7 then
        // clears the inside, and the wall fills that follow write over that air.
        fillWithEdgeAndInterior(world, chunkBounds, 0, 0, 0, 6, 1, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 0, 6, 7, 6, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
        // Each wall is built from two-column stubs at both ends. On the z = 0 wall, for example, x
        // 0 to 1 and 5 to 6 are filled for y 2 to 6, while x 2 to 4 only get a lintel at y 5 and
        // 6. That leaves a 3 by 3 gap at y 2 to 4.
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 0, 1, 6, 0, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 6, 1, 6, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 5, 2, 0, 6, 6, 0, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 5, 2, 6, 6, 6, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 0, 0, 6, 1, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 5, 0, 6, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 6, 2, 0, 6, 6, 1, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 6, 2, 5, 6, 6, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 2, 6, 0, 4, 6, 0, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        // The accent row sits just under the y = 6 lintel, across the same x 2 to 4 span as the
        // opening below it.
        fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 0, 4, 5, 0, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 2, 6, 6, 4, 6, 6, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 6, 4, 5, 6, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 6, 2, 0, 6, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 5, 2, 0, 5, 4, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 6, 6, 2, 6, 6, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 6, 5, 2, 6, 5, 4, Blocks.accent.getState(), Blocks.accent.getState(), false);
        // extend every floor column downwards below the piece
        int n = 0;
        // Covers all 7 by 7 = 49 floor columns, starting one below the piece at y = -1.
        while (n <= 6) {
            for (int i = 0; i <= 6; ++i) {
                fillColumnDown(world, Blocks.defaultBlock.getState(), n, -1, i, chunkBounds);
            }
            ++n;
        }
        // Nothing in the method can make it report failure.
        return true;
    }
}
