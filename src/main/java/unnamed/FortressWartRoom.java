package unnamed;

import static unnamed.PieceBlocks.ACCENT;
import static unnamed.PieceBlocks.FENCE;
import static unnamed.PieceBlocks.FLOOR;
import static unnamed.PieceBlocks.PILLAR;
import static unnamed.PieceBlocks.VARIANT_BLOCK;
import static unnamed.PieceBlocks.WALL;

import java.util.List;
import java.util.Random;

/**
 * A 13 by 14 by 13 room with a stair running up its middle along z. It is placed by createPiece
 * and links on to two more pieces in postProcess.
 */
public class FortressWartRoom extends FortressPiece {
    public FortressWartRoom() {
        super();
    }
    public FortressWartRoom(int componentType, Random rand, BoundingBox box, Direction facing) {
        super(componentType);
        this.orientation = facing;
        this.boundingBox2 = box;
    }
   
    @Override
    public void postProcess(StructurePiece start, List componentBase, Random rand){
        // Offsets 5 and 3 match the -5 and -3 that createPiece applies to the entry point.
        this.placeNextPiece((RoomLayout)start, componentBase, rand, 5, 3, true);
        this.placeNextPiece((RoomLayout)start, componentBase, rand, 5, 11, true);
    }
    
    // Returns null when the box is not eligible or overlaps an existing piece.
    public static FortressWartRoom createPiece(List componentBase, Random rand, int x, int y, int z, Direction facing, int componentType) {
            // Offsets -5 and -3 put the given point at box x 5, y 3. generate draws x and z from 0
            // to 12 and y up to 13.
            BoundingBox box = BoundingBox.createBox(x, y, z, -5, -3, 0, 13, 14, 13, facing);

            return isEligible(box) && StructurePiece.findIntersecting(componentBase, box) == null ? new FortressWartRoom(componentType, rand, box, facing) : null;
    }
    
    @Override
    public boolean generate(World world, Random rand, BoundingBox chunkBounds){
        // Fills run in order and later ones overwrite earlier ones. The next fill is a solid FLOOR
        // block from y 5 to 13 that the wall fills after it partly replace, so these steps cannot
        // be reordered.
        this.fillWithEdgeAndInterior(world, chunkBounds, 0, 3, 0, 12, 4, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 0, 5, 0, 12, 13, 12, FLOOR.getDefaultState(), FLOOR.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 0, 5, 0, 1, 12, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 11, 5, 0, 12, 12, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        // The z 11-12 and z 0-1 walls skip x 5 to 7 below y 9, leaving a gap 3 wide and 4 high at
        // both ends.
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 11, 4, 12, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 8, 5, 11, 10, 12, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 5, 9, 11, 7, 12, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 0, 4, 12, 1, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 8, 5, 0, 10, 12, 1, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 5, 9, 0, 7, 12, 1, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 11, 2, 10, 12, 10, WALL.getDefaultState(), WALL.getDefaultState(), false);

        // i takes the odd values 1 to 11, so the top row at y 13 alternates WALL at odd positions
        // and ACCENT at even positions 2 to 12.
        for(int i = 1; i <= 11; i += 2) {
            this.fillWithEdgeAndInterior(world, chunkBounds, i, 10, 0, i, 11, 0, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
            this.fillWithEdgeAndInterior(world, chunkBounds, i, 10, 12, i, 11, 12, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
            this.fillWithEdgeAndInterior(world, chunkBounds, 0, 10, i, 0, 11, i, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
            this.fillWithEdgeAndInterior(world, chunkBounds, 12, 10, i, 12, 11, i, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
            this.setBlockInBounds(world, WALL.getDefaultState(), i, 13, 0, chunkBounds);
            this.setBlockInBounds(world, WALL.getDefaultState(), i, 13, 12, chunkBounds);
            this.setBlockInBounds(world, WALL.getDefaultState(), 0, 13, i, chunkBounds);
            this.setBlockInBounds(world, WALL.getDefaultState(), 12, 13, i, chunkBounds);

            this.setBlockInBounds(world, ACCENT.getDefaultState(), i + 1, 13, 0, chunkBounds);
            this.setBlockInBounds(world, ACCENT.getDefaultState(), i + 1, 13, 12, chunkBounds);
            this.setBlockInBounds(world, ACCENT.getDefaultState(), 0, 13, i + 1, chunkBounds);
            this.setBlockInBounds(world, ACCENT.getDefaultState(), 12, 13, i + 1, chunkBounds);
        }
        // The loop's even positions start at 2, so corner (0, 13, 0) gets ACCENT only here.
        this.setBlockInBounds(world, ACCENT.getDefaultState(), 0, 13, 0, chunkBounds);
        this.setBlockInBounds(world, ACCENT.getDefaultState(), 0, 13, 12, chunkBounds);
        this.setBlockInBounds(world, ACCENT.getDefaultState(), 0, 13, 0, chunkBounds);
        this.setBlockInBounds(world, ACCENT.getDefaultState(), 12, 13, 0, chunkBounds);

        for(int i = 3; i <= 9; i += 2)
        {
            this.fillWithEdgeAndInterior(world, chunkBounds, 1, 7, i, 1, 8, i, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
            this.fillWithEdgeAndInterior(world, chunkBounds, 11, 7, i, 11, 8, i, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
        }

        int j = getVariantIndex(VARIANT_BLOCK, 3);

        // Each step rises one block and moves one block along z. For example, k 0 puts it at y 5,
        // z 4, and k 6 puts it at y 11, z 10. The WALL fill under a step ends at y k+4, just below
        // it.
        for(int k = 0; k <= 6; ++k) {
            int l = k + 4;

            for(int m = 5; m <= 7; ++m) {
                this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(j), m, 5 + k, l, chunkBounds);
            }

            // Steps at z 5-8 are supported from y 5 and those at z 9-10 only from y 8. The step at
            // z 4 gets no support fill.
            if (l >= 5 && l <= 8) {
                this.fillWithEdgeAndInterior(world, chunkBounds, 5, 5, l, 7, k + 4, l, WALL.getDefaultState(), WALL.getDefaultState(), false);
            } else if (l >= 9 && l <= 10) {
                this.fillWithEdgeAndInterior(world, chunkBounds, 5, 8, l, 7, k + 4, l, WALL.getDefaultState(), WALL.getDefaultState(), false);
            }

            // Sets the four blocks above each step, y 6+k to 9+k, to FLOOR. The lowest step is
            // skipped.
            if (k >= 1) {
                this.fillWithEdgeAndInterior(world, chunkBounds, 5, 6 + k, l, 7, 9 + k, l, FLOOR.getDefaultState(), FLOOR.getDefaultState(), false);
            }
        }

        // Adds one more step, where k 7 would fall: y 12, z 11.
        for(int k1 = 5; k1 <= 7; ++k1) {
            this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(j), k1, 12, 11, chunkBounds);
        }

        // Must run after the stair loop, which fills z 7 at y 5-7 with WALL under its step. These
        // ACCENT blocks replace x 5 and 7 at y 6-7.
        this.fillWithEdgeAndInterior(world, chunkBounds, 5, 6, 7, 5, 7, 7, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 7, 6, 7, 7, 7, 7, ACCENT.getDefaultState(), ACCENT.getDefaultState(), false);
        // Replaces the top-row blocks the border loop placed at x 5 to 7 on z 12.
        this.fillWithEdgeAndInterior(world, chunkBounds, 5, 13, 12, 7, 13, 12, FLOOR.getDefaultState(), FLOOR.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 2, 3, 5, 3, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 9, 3, 5, 10, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 2, 5, 4, 2, 5, 8, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 9, 5, 2, 10, 5, 3, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 9, 5, 9, 10, 5, 10, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 10, 5, 4, 10, 5, 8, WALL.getDefaultState(), WALL.getDefaultState(), false);
        int i2 = getVariantIndex(VARIANT_BLOCK, 0);
        int i1 = getVariantIndex(VARIANT_BLOCK, 1);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i1), 4, 5, 2, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i1), 4, 5, 3, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i1), 4, 5, 9, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i1), 4, 5, 10, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i2), 8, 5, 2, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i2), 8, 5, 3, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i2), 8, 5, 9, chunkBounds);
        this.setBlockInBounds(world, VARIANT_BLOCK.getVariantState(i2), 8, 5, 10, chunkBounds);
        this.fillWithEdgeAndInterior(world, chunkBounds, 3, 4, 4, 4, 4, 8, PILLAR.getDefaultState(), PILLAR.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 8, 4, 4, 9, 4, 8, PILLAR.getDefaultState(), PILLAR.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 3, 5, 4, 4, 5, 8, FENCE.getDefaultState(), FENCE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 8, 5, 4, 9, 5, 8, FENCE.getDefaultState(), FENCE.getDefaultState(), false);
        // The layers at y 0-1 form a cross of four arms and leave x 4-8, z 4-8 unfilled.
        this.fillWithEdgeAndInterior(world, chunkBounds, 4, 2, 0, 8, 2, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 0, 2, 4, 12, 2, 8, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 4, 0, 0, 8, 1, 3, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 4, 0, 9, 8, 1, 12, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 0, 0, 4, 3, 1, 8, WALL.getDefaultState(), WALL.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, chunkBounds, 9, 0, 4, 12, 1, 8, WALL.getDefaultState(), WALL.getDefaultState(), false);

        // Columns start at y -1, below the box, under the outer three rows of each cross arm. This
        // loop covers the arms along z and the next one the arms along x.
        for(int k3 = 4; k3 <= 8; ++k3) {
            for(int j3 = 0; j3 <= 2; ++j3) {
                this.fillColumnDown(world, WALL.getDefaultState(), k3, -1, j3, chunkBounds);
                this.fillColumnDown(world, WALL.getDefaultState(), k3, -1, 12 - j3, chunkBounds);
            }
        }

        for(int l3 = 0; l3 <= 2; ++l3) {
            for(int l1 = 4; l1 <= 8; ++l1) {
                this.fillColumnDown(world, WALL.getDefaultState(), l3, -1, l1, chunkBounds);
                this.fillColumnDown(world, WALL.getDefaultState(), 12 - l3, -1, l1, chunkBounds);
            }
        }
        // Always reports success.
        return true;
    }
}
