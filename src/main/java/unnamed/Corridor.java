/*
 * Builds a 19 by 19 crossing made of two five-wide arms that meet in the middle, and links more
 * pieces to it. createPiece sets the box relative to an entry point and rejects it when it is
 * ineligible or overlaps an existing piece. The random constructor instead sets a box at a given x
 * and z at a fixed height. postProcess asks for neighbouring pieces ahead and to each side, and
 * generate draws the blocks in local coordinates of the box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Corridor extends FortressPiece {
    public Corridor() {
    }

    /**
     * Stores the box and orientation as given, without checks; createPiece runs the eligibility
     * and overlap checks before calling this.
     */
    public Corridor(final int componentType, final Random random, final BoundingBox boundingBox, final Direction orientation) {
        super(componentType);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox;
    }

    /**
     * Passes component type 0 and uses a fixed height of 64 to 73, so the box is ten tall and
     * spans x to x + 18 and z to z + 18.
     */
    protected Corridor(final Random random, final int x, final int z) {
        super(0);
        this.orientation = Direction.HORIZONTAL.randomDirection(random);
        // Both branches produce the same 19x10x19 box.
        switch (this.orientation) {
            case NORTH:
            case SOUTH:
                this.boundingBox2 = new BoundingBox(x, 64, z, x + 18, 73, z + 18);
                break;
            default:
                this.boundingBox2 = new BoundingBox(x, 64, z, x + 18, 73, z + 18);
        }
    }

    @Override
    public void postProcess(final StructurePiece structurePiece, final List list, final Random random) {
        // Casts to RoomLayout, so passing any other StructurePiece throws ClassCastException; the
        // 8 and 3 given here mirror the -8 and -3 offsets that createPiece uses.
        this.placeNextPiece((RoomLayout) structurePiece, list, random, 8, 3, false);
        // The side requests take the same pair in the other order, 3 then 8.
        this.placeWestOrNorth((RoomLayout) structurePiece, list, random, 3, 8, false);
        this.placeEastOrSouth((RoomLayout) structurePiece, list, random, 3, 8, false);
    }

    public static Corridor createPiece(final List list, final Random random, final int x, final int y, final int z, final Direction orientation, final int componentType) {
        // With offsets -8, -3 and 0, the entry point sits eight in and three up inside the
        // 19x10x19 box, within the arm that spans local 7 to 11.
        final BoundingBox boundingBox = BoundingBox.orientBox(x, y, z, -8, -3, 0, 19, 10, 19, orientation);
        // Returns null when the box is not eligible or already overlaps a piece in list, so
        // callers must check for null.
        return (isEligible(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null) ? new Corridor(componentType, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean generate(final World world, final Random random, final BoundingBox boundingBox) {
        // The deck is two WALL slabs at local y 3 to 4, one along z at x 7 to 11 and one along x
        // at z 7 to 11; they overlap in the 5x5 centre.
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 3, 0, 11, 4, 18, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 3, 7, 18, 4, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        // The three layers above each arm, y 5 to 7, are filled with FLOOR across the inner three
        // blocks (x 8 to 10 or z 8 to 10).
        this.fillWithEdgeAndInterior(world, boundingBox, 8, 5, 0, 10, 7, 18, Palette.FLOOR.getDefaultStateOrNull(), Palette.FLOOR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 5, 8, 18, 7, 10, Palette.FLOOR.getDefaultStateOrNull(), Palette.FLOOR.getDefaultStateOrNull(), false);
        // Rails at y 5 stop at 7 and resume at 11, which leaves the crossing open; for example the
        // rail at x 7 covers z 0 to 7 and z 11 to 18, so z 8 to 10 joins the other arm.
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 5, 0, 7, 5, 7, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 5, 11, 7, 5, 18, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 11, 5, 0, 11, 5, 7, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 11, 5, 11, 11, 5, 18, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 5, 7, 7, 5, 7, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 11, 5, 7, 18, 5, 7, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 5, 11, 7, 5, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 11, 5, 11, 18, 5, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        // Supports step down under both ends of the arm along z: y 2 spans six blocks in from each
        // end (z 0 to 5 and 13 to 18), while y 0 to 1 spans only four (z 0 to 3 and 15 to 18).
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 2, 0, 11, 2, 5, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 2, 13, 11, 2, 18, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 0, 0, 11, 1, 3, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 0, 15, 11, 1, 18, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        // Columns under the outer three rows at each end start at local y -1; 18 - j mirrors j, so
        // j from 0 to 2 gives z from 18 to 16.
        for (int i = 7; i <= 11; ++i) {
            for (int j = 0; j <= 2; ++j) {
                this.fillColumnDown(world, Palette.WALL.getDefaultStateOrNull(), i, -1, j, boundingBox);
                this.fillColumnDown(world, Palette.WALL.getDefaultStateOrNull(), i, -1, 18 - j, boundingBox);
            }
        }
        // Builds the same stepped supports and columns for the arm along x, with x and z swapped.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 7, 5, 2, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 13, 2, 7, 18, 2, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 0, 7, 3, 1, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 15, 0, 7, 18, 1, 11, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        for (int i = 0; i <= 2; ++i) {
            for (int j = 7; j <= 11; ++j) {
                this.fillColumnDown(world, Palette.WALL.getDefaultStateOrNull(), i, -1, j, boundingBox);
                this.fillColumnDown(world, Palette.WALL.getDefaultStateOrNull(), 18 - i, -1, j, boundingBox);
            }
        }
        // Always reports success, since no step in generate can return false.
        return true;
    }
}
