/*
 * Builds one small stone house inside a village structure, 9 blocks wide, 9 tall and 6 deep. The
 * static create method sizes and rotates the box, rejects overlaps and returns the piece. Generate
 * fixes the ground level once, lays shell, walls, gabled roof and interior in that order, then
 * fills columns above and below the footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallHousePiece extends VillagePiece {
    public SmallHousePiece() {

    }

    /**
     * The random argument is accepted but not read here; only orientation and the given box are
     * stored, next to what the superclass constructor sets up.
     */
    public SmallHousePiece(SimpleStructurePiece factory, int genDepth, Random random, BoundingBox boundingBox, Direction orientation) {
        super(factory, genDepth);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox;
    }

    public static SmallHousePiece create(SimpleStructurePiece factory, List pieces, Random random, int x, int y, int z, Direction direction, int genDepth) {
        // The six leading zeros are offsets from the anchor (x, y, z) and 9, 9, 6 is the size,
        // turned to face direction.
        BoundingBox bounds = BoundingBox.getRotatedBox(x, y, z, 0, 0, 0, 9, 9, 6, direction);
        // Returns null, so the caller adds nothing, when the box fails isLargeEnough or overlaps
        // any piece already in the list.
        return isLargeEnough(bounds) && StructurePiece.findIntersecting(pieces, bounds) == null ? new SmallHousePiece(factory, genDepth, random, bounds, direction) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox boundingBox) {
        // A negative groundLevel means no height has been measured yet, so the measuring and the
        // box shift below run once per piece, not on each call.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, boundingBox);
            if (this.groundLevel < 0) {
                // If the average height is still negative, no block is placed, yet true is
                // returned.
                return true;
            }

            // Moves the box vertically so its new minY equals groundLevel; for example minY 64
            // (maxY 72) and groundLevel 70 gives a shift of 6 and a new minY of 70.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 9 - 1, 0);
        }

        // Solid planks fill x 1..7, y 1..5, z 1..4, and the cobblestone layers below then narrow
        // upward (z 0..5 at y 5, 1..4 at y 6, 2..3 at y 7), giving a stepped core under the roof.
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 1, 1, 7, 5, 4, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 0, 0, 8, 0, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 5, 0, 8, 5, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 6, 1, 8, 6, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 7, 2, 8, 7, 3, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        int stairIndex = rotate(Blocks.STAIRS, 3);
        int otherStairIndex = rotate(Blocks.STAIRS, 2);

        // Each pass sets two mirrored rows of stairs across x 0..8: offset -1 gives y 5 at z -1
        // and z 6, one block past the footprint as eaves, and offset 2 gives y 8 at z 2 and z 3,
        // where the two slopes meet.
        for (int offset = -1; offset <= 2; ++offset) {
            for (int x = 0; x <= 8; ++x) {
                this.setBlockInBounds(world, Blocks.STAIRS.get(stairIndex), x, 6 + offset, offset, boundingBox);
                this.setBlockInBounds(world, Blocks.STAIRS.get(otherStairIndex), x, 6 + offset, 5 - offset, boundingBox);
            }
        }

        this.fillWithEdgeAndInterior(world, boundingBox, 0, 1, 0, 0, 1, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 1, 5, 8, 1, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 8, 1, 0, 8, 1, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 2, 1, 0, 7, 1, 0, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 0, 0, 4, 0, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 5, 0, 4, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 8, 2, 5, 8, 4, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 8, 2, 0, 8, 4, 0, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        // Stone brick fills each wall between the cobblestone corner posts; since later calls
        // overwrite earlier ones, the slabs placed next replace some of these wall blocks.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 1, 0, 4, 4, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 2, 5, 7, 4, 5, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 8, 2, 1, 8, 4, 4, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 2, 0, 7, 4, 0, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 4, 2, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 5, 2, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 6, 2, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 4, 3, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 5, 3, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 6, 3, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 0, 2, 2, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 0, 2, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 0, 3, 2, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 0, 3, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 8, 2, 2, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 8, 2, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 8, 3, 2, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 8, 3, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 2, 2, 5, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 3, 2, 5, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 5, 2, 5, boundingBox);
        this.setBlockInBounds(world, Blocks.SLAB.getDefaultState(), 6, 2, 5, boundingBox);
        // Interior rows along the two long walls at y 4 and y 3, followed by a run of stairs at y
        // 1 along z 4.
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 4, 1, 7, 4, 1, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 4, 4, 7, 4, 4, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 3, 4, 7, 3, 4, Blocks.MOSSY_COBBLESTONE.getDefaultState(), Blocks.MOSSY_COBBLESTONE.getDefaultState(), false);
        this.setBlockInBounds(world, Blocks.STONE_BRICKS.getDefaultState(), 7, 1, 4, boundingBox);
        this.setBlockInBounds(world, Blocks.STAIRS.get(rotate(Blocks.STAIRS, 0)), 7, 1, 3, boundingBox);
        int sideStairIndex = rotate(Blocks.STAIRS, 3);
        this.setBlockInBounds(world, Blocks.STAIRS.get(sideStairIndex), 6, 1, 4, boundingBox);
        this.setBlockInBounds(world, Blocks.STAIRS.get(sideStairIndex), 5, 1, 4, boundingBox);
        this.setBlockInBounds(world, Blocks.STAIRS.get(sideStairIndex), 4, 1, 4, boundingBox);
        this.setBlockInBounds(world, Blocks.STAIRS.get(sideStairIndex), 3, 1, 4, boundingBox);
        this.setBlockInBounds(world, Blocks.IRON_BARS.getDefaultState(), 6, 1, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.GLASS_PANE.getDefaultState(), 6, 2, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.IRON_BARS.getDefaultState(), 4, 1, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.GLASS_PANE.getDefaultState(), 4, 2, 3, boundingBox);
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultState(), 7, 1, 1, boundingBox);
        // Planks go into the gap at (1, 1, 0) and the cell above, and placeRandomBlock is then
        // called on the same lower cell with a rotated horizontal direction.
        this.setBlockInBounds(world, Blocks.PLANKS.getDefaultState(), 1, 1, 0, boundingBox);
        this.setBlockInBounds(world, Blocks.PLANKS.getDefaultState(), 1, 2, 0, boundingBox);
        this.placeRandomBlock(world, boundingBox, random, 1, 1, 0, Direction.byHorizontalIndex(rotate(Blocks.HORIZONTAL_INDICES, 1)));
        // A slab goes just outside the front wall at (1, 0, -1) only when that cell is air and the
        // cell under it is not.
        if (this.getBlockStateInBounds(world, 1, 0, -1, boundingBox).getBlock().getMaterial() == BlockProperties.AIR && this.getBlockStateInBounds(world, 1, -1, -1, boundingBox).getBlock().getMaterial() != BlockProperties.AIR) {
            this.setBlockInBounds(world, Blocks.SLABS.get(rotate(Blocks.SLABS, 3)), 1, 0, -1, boundingBox);
        }

        // The loops cover the full 9 by 6 footprint: each column gets fillColumnUp from y 9 and
        // fillColumnDown with cobblestone from y -1, so this runs after the house itself is built.
        for (int z = 0; z < 6; ++z) {
            for (int x = 0; x < 9; ++x) {
                this.fillColumnUp(world, x, 9, z, boundingBox);
                this.fillColumnDown(world, Blocks.COBBLESTONE.getDefaultState(), x, -1, z, boundingBox);
            }
        }

        this.placeDecor(world, boundingBox, 2, 1, 2, 1);
        return true;
    }

    @Override
    protected int adjustHeight(int x, int y) {
        // Returns 1 for any coordinates passed in.
        return 1;
    }
}
