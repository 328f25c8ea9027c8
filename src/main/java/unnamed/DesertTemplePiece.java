/*
 * Builds one village structure piece: an L-shaped house with sloped roofs, trim, a doorway with a
 * torch and a step, and residents. The static factory sizes an oriented 9x7x12 box at the given
 * origin and returns a piece only when that box passes isValidBox and overlaps none of the
 * existing pieces; otherwise it returns null. generate then moves the box onto the ground on its
 * first successful call and places blocks through methods inherited from VillagePiece. Last, it
 * clears the space above the footprint, fills the space below it, and spawns residents. The steps
 * share orientation, boundingBox2 and groundLevel, and groundLevel is kept so that later calls
 * never move the box again.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DesertTemplePiece extends VillagePiece {

    public DesertTemplePiece(){
    }

    /**
     * Stores the box and orientation that create has already checked, and passes context and nbt
     * to the superclass; callers should go through create so the overlap test runs.
     */
    public DesertTemplePiece(SimpleStructurePiece context, int nbt, Random rnd, BoundingBox box, Direction orientation){
        super(context, nbt);
        this.orientation = orientation;
        this.boundingBox2 = box;
    }

    /**
     * Returns null, not an exception, when isValidBox rejects the box or findIntersecting finds
     * any piece in pieces that overlaps it, so callers must treat null as no room here.
     */
    public static DesertTemplePiece create(SimpleStructurePiece context, List pieces, Random rnd, int x, int y, int z, Direction orientation, int nbt){
        BoundingBox box = BoundingBox.createOriented(x, y, z, 0, 0, 0, 9, 7, 12, orientation);
        return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null
                ? new DesertTemplePiece(context, nbt, rnd, box, orientation) : null;
    }

    /**
     * Returns true on every path, including the early return when no ground level can be measured,
     * so a true result does not mean that any block was placed.
     */
    @Override
    public boolean generate(World world, Random rnd, BoundingBox limit) {
        // Snap the piece to the ground once; give up quietly if no ground level is found
        if (this.groundLevel < 0) {
            // groundLevel persists on the piece, so only the first call with a non-negative result
            // moves the box; a negative result stays negative and the next call measures again.
            this.groundLevel = getGroundLevel(world, limit);
            if (this.groundLevel < 0)
                return true;
            // Moves the box so its bottom sits on the measured ground level. If maxY is 70
            // and groundLevel is 70, it moves by 70 - 70 + 6 = 6, giving minY 70.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 7 - 1, 0);
        }

        // Carves the air of the front room (x1-7, z1-4) and the back wing (x2-8, z6-10) at heights
        // 1-4, then lays the floors at y=0; together they give the L footprint that the column
        // loops at the end repeat.
        this.fillWithEdgeAndInterior(world, limit, 1, 1, 1, 7, 4, 4, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 2, 1, 6, 8, 4, 10, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 2, 0, 5, 8, 0, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 1, 0, 1, 7, 0, 4, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);

        // Outer walls of the L: x=0 across the front, x=8 along the full depth, z=0 on the front,
        // the step at z=5 for x1-2, x=2 along the wing, and z=10 at the back; the front wall stops
        // at height 2 because WALL_BLOCK tops it below.
        this.fillWithEdgeAndInterior(world, limit, 0, 0, 0, 0, 3, 5, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 8, 0, 0, 8, 3, 10, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 1, 0, 0, 7, 2, 0, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 1, 0, 5, 2, 1, 5, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 2, 0, 6, 2, 3, 10, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 3, 0, 10, 7, 3, 10, Blocks.FILL_BLOCK.getDefaultStateOrNull(), Blocks.FILL_BLOCK.getDefaultStateOrNull(), false);

        this.fillWithEdgeAndInterior(world, limit, 1, 2, 0, 7, 3, 0, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 1, 2, 5, 2, 3, 5, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 0, 4, 1, 8, 4, 1, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 0, 4, 4, 3, 4, 4, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 0, 5, 2, 8, 5, 3, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);

        // Single blocks that close the gable ends at height 4 where the wider fills above leave
        // gaps.
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 0, 4, 2, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 0, 4, 3, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 8, 4, 2, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 8, 4, 3, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 8, 4, 4, limit);

        // Each pass of y places one front slope row at height 4+y and z=y, and, where the test
        // passes, one back slope row at z=5-y. Worked through: y=-1 (z=6) keeps only x<=1, y=0
        // (z=5) keeps x<=3, y=1 (z=4) skips x=5, and y=2 (z=3) keeps every x, so the slope is left
        // open where the wing roof joins it.
        int color = this.rotate(Blocks.palette, 3);
        int colorSlab = this.rotate(Blocks.palette, 2);
        for (int y = -1; y <= 2; ++y){
            for (int x = 0; x <= 8; ++x){
                this.setBlockInBounds(world, Blocks.palette.getBlock(color), x, 4 + y, y, limit);
                if ((y > -1 || x <= 1) && (y > 0 || x <= 3) && (y > 1 || x <= 4 || x >= 6))
                    this.setBlockInBounds(world, Blocks.palette.getBlock(colorSlab), x, 4 + y, 5 - y, limit);
            }
        }
        // Ridge and rafter lines that run along the wing toward z=10, stepping up from height 4 to
        // the peak at x=5, height 6.
        this.fillWithEdgeAndInterior(world, limit, 3, 4, 5, 3, 4, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(),  Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 7, 4, 2, 7, 4, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(),  Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 4, 5, 4, 4, 5, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(),  Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 6, 5, 4, 6, 5, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(),  Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, limit, 5, 6, 3, 5, 6, 10, Blocks.WALL_BLOCK.getDefaultStateOrNull(),  Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);

        color = this.rotate(Blocks.palette, 0);
        // Here y is both the x coordinate and the step of the west wing slope: y=4 puts WALL_BLOCK
        // at (4,6,3) and slope blocks at z4-10, and y=1 puts WALL_BLOCK at (1,3,6) and slope
        // blocks at z7-10.
        for (int y = 4; y >= 1; --y) {
            this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), y, 2 + y, 7 - y, limit);
            for (int z = 8 - y; z <= 10; ++z)
                this.setBlockInBounds(world, Blocks.palette.getBlock(color), y, 2 + y, z, limit);
        }

        color = this.rotate(Blocks.palette, 1);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 6, 6, 3, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 7, 5, 4, limit);
        this.setBlockInBounds(world, Blocks.palette.getBlock(color), 6, 6, 4, limit);

        // The loop variable y is used as the x coordinate: x=6, 7 and 8 give heights 6, 5 and 4,
        // which builds the east slope across z5-10.
        for (int y = 6; y <= 8; ++y)
            for (int z = 5; z <= 10; ++z)
                this.setBlockInBounds(world, Blocks.palette.getBlock(color), y, 12 - y, z, limit);

        // Trim at height 2 on each wall, with ACCENT_BLOCK at the ends of each run and STAIR_BLOCK
        // between them; on the east wall x=8, two runs are split by the WALL_BLOCK at z=5.
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 0, 2, 1, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 0, 2, 4, limit);

        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 0, 2, 2, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 0, 2, 3, limit);

        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 4, 2, 0, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 5, 2, 0, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 6, 2, 0, limit);

        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 8, 2, 1, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 8, 2, 2, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 8, 2, 3, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 8, 2, 4, limit);

        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 8, 2, 5, limit);

        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 8, 2, 6, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 8, 2, 7, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 8, 2, 8, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 8, 2, 9, limit);

        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 2, 2, 6, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 2, 2, 7, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 2, 2, 8, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 2, 2, 9, limit);

        // The same trim pattern on the back gable at z=10, two blocks higher, with WALL_BLOCK
        // above its middle.
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 4, 4, 10, limit);
        this.setBlockInBounds(world, Blocks.STAIR_BLOCK.getDefaultStateOrNull(), 5, 4, 10, limit);
        this.setBlockInBounds(world, Blocks.ACCENT_BLOCK.getDefaultStateOrNull(), 6, 4, 10, limit);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 5, 5, 10, limit);

        // Opens the doorway at x=2 on the front wall. The torch above it takes the piece's
        // orientation, and randomlyPlaceBlock uses the same doorway position with a direction
        // taken from yPalette.
        this.setBlockInBounds(world, Blocks.AIR.getDefaultStateOrNull(), 2, 1, 0, limit);
        this.setBlockInBounds(world, Blocks.AIR.getDefaultStateOrNull(), 2, 2, 0, limit);
        this.setBlockInBounds(world, Blocks.WALL_TORCH.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, orientation), 2, 3, 1, limit);
        this.randomlyPlaceBlock(world, limit, rnd, 2, 1, 0, Direction.byHorizontalIndex(this.rotate(Blocks.yPalette, 1)));
        // Clears a 3x3 space outside the door at z=-1. A step from altPalette goes in only when
        // the spot in front of the door is air and the block under it is not, so no step is left
        // floating.
        this.fillWithEdgeAndInterior(world, limit, 1, 0, -1, 3, 2, -1, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        if (this.getBlockStateInBounds(world, 2, 0, -1, limit).getBlock().getMaterial() == BlockProperties.AIR && this.getBlockStateInBounds(world, 2, -1, -1, limit).getBlock().getMaterial() != BlockProperties.AIR)
            this.setBlockInBounds(world, Blocks.altPalette.getBlock(this.rotate(Blocks.altPalette, 3)), 2, 0, -1, limit);

        // Clear the space above the footprint and fill the gap below it
        for (int z = 0; z < 5; ++z) {
            // Columns at x0-8, z0-4 match the front part of the footprint; each is cleared from
            // height 7 up and filled from -1 down.
            for (int x = 0; x < 9; ++x) {
                this.clearColumnAbove(world, x, 7, z, limit);
                this.fillColumnDown(world, Blocks.FILL_BLOCK.getDefaultStateOrNull(), x, -1, z, limit);
            }
        }
        // The wing part of the L, at x2-8 and z5-10, so ground beside the wing at x0-1 is left as
        // it is.
        for (int z = 5; z < 11; ++z) {
            for (int x = 2; x < 9; ++x) {
                this.clearColumnAbove(world, x, 7, z, limit);
                this.fillColumnDown(world, Blocks.FILL_BLOCK.getDefaultStateOrNull(), x, -1, z, limit);
            }
        }

        // Runs after every block and the ground fill are placed; the position 4,1,2 lies inside
        // the front room's air space carved at the start.
        this.spawnResidents(world, limit, 4, 1, 2, 2);
        return true;
    }
}
