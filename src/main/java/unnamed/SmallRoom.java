/*
 * Builds a small 5 by 7 by 5 fortress room. Its x = 0 and x = 4 sides are solid walls with accent
 * blocks set in them, and its z = 0 and z = 4 ends are left open. The room has a roof, and its
 * floor is carried down as supports. createPiece rejects boxes that fail isEligible or collide
 * with existing pieces, and postProcess attaches only one further piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoom
extends FortressPiece {
    public SmallRoom() {
    }

    public SmallRoom(int depth, Random random, BoundingBox box, Direction config) {
        super(depth);
        this.orientation = config;
        this.boundingBox2 = box;
    }

    @Override
    public void postProcess(StructurePiece piece, List list, Random random) {
        // One attachment only, at offset 1, 0; without it nothing would join onto the far open
        // end.
        placeNextPiece((RoomLayout)piece, list, random, 1, 0, true);
    }

    /**
     * Returns null when the box is not eligible or intersects a listed piece.
     */
    public static SmallRoom createPiece(List pieces, Random random, int x, int y, int z, Direction orientation, int depth) {
        BoundingBox box = BoundingBox.create(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
        return isEligible(box) && StructurePiece.findIntersecting(pieces, box) == null ? new SmallRoom(depth, random, box, orientation) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox chunkBounds) {
        fillWithEdgeAndInterior(world, chunkBounds, 0, 0, 0, 4, 1, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        // The air fill clears y 2 to 5 first, so the wall fills below overwrite it. Since no wall
        // is placed at z = 0 or z = 4, both ends stay open.
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 0, 4, 5, 4, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 0, 0, 5, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 4, 2, 0, 4, 5, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        // Accent blocks replace wall blocks at z 1 and 3, at heights 3 to 4, on both side walls.
        // This gives two 1 by 2 insets per side.
        fillWithEdgeAndInterior(world, chunkBounds, 0, 3, 1, 0, 4, 1, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 3, 3, 0, 4, 3, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 4, 3, 1, 4, 4, 1, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 4, 3, 3, 4, 4, 3, Blocks.accent.getState(), Blocks.accent.getState(), false);
        fillWithEdgeAndInterior(world, chunkBounds, 0, 6, 0, 4, 6, 4, Blocks.defaultBlock.getState(), Blocks.defaultBlock.getState(), false);
        // extend every floor column downwards below the piece
        int n = 0;
        // Covers all 5 by 5 = 25 floor columns, starting at y = -1.
        while (n <= 4) {
            for (int i = 0; i <= 4; ++i) {
                fillColumnDown(world, Blocks.defaultBlock.getState(), n, -1, i, chunkBounds);
            }
            ++n;
        }
        return true;
    }
}
