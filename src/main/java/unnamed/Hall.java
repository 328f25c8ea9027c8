/*
 * Builds a five by five, seven-tall piece with a two-layer WALL base, FLOOR through y 2 to 5, WALL
 * posts at the four corners, a WALL roof at y 6 and columns beneath. createPiece sets the box from
 * an entry point and returns null when the box is ineligible or overlapping. postProcess then
 * requests neighbours ahead and to each side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Hall extends FortressPiece {
    public Hall() {
    }

    /**
     * Stores the box and direction without checks; createPiece checks them first.
     */
    public Hall(final int componentType, final Random random, final BoundingBox boundingBox, final Direction direction) {
        super(componentType);
        this.orientation = direction;
        this.boundingBox2 = boundingBox;
    }

    @Override
    public void postProcess(final StructurePiece structurePiece, final List list, final Random random) {
        // Casts to RoomLayout, so any other StructurePiece throws; the 1 here mirrors the -1
        // offset used in createPiece.
        this.placeNextPiece((RoomLayout) structurePiece, list, random, 1, 0, true);
        this.placeWestOrNorth((RoomLayout) structurePiece, list, random, 0, 1, true);
        this.placeEastOrSouth((RoomLayout) structurePiece, list, random, 0, 1, true);
    }

    public static Hall createPiece(final List list, final Random random, final int x, final int y, final int z, final Direction direction, final int componentType) {
        // The -1 offset puts the entry point one block in from the box edge inside a 5x7x5 box.
        final BoundingBox boundingBox = BoundingBox.orientBox(x, y, z, -1, 0, 0, 5, 7, 5, direction);
        return isEligible(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null ? new Hall(componentType, random, boundingBox, direction) : null;
    }

    @Override
    public boolean generate(final World world, final Random random, final BoundingBox boundingBox) {
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 0, 0, 4, 1, 4, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        // FLOOR fills the whole y 2 to 5 band first, and the corner posts then overwrite its
        // corners, so this order matters.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 0, 4, 5, 4, Palette.FLOOR.getDefaultStateOrNull(), Palette.FLOOR.getDefaultStateOrNull(), false);
        // Each post is a 1x4x1 column, for example (4, 2, 4) to (4, 5, 4).
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 0, 0, 5, 0, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 4, 2, 0, 4, 5, 0, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 2, 4, 0, 5, 4, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 4, 2, 4, 4, 5, 4, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 6, 0, 4, 6, 4, Palette.WALL.getDefaultStateOrNull(), Palette.WALL.getDefaultStateOrNull(), false);
        // Places one column under each of the 25 base cells, each starting at local y -1.
        for (int i = 0; i <= 4; ++i) {
            for (int j = 0; j <= 4; ++j) {
                this.fillColumnDown(world, Palette.WALL.getDefaultStateOrNull(), i, -1, j, boundingBox);
            }
        }
        return true;
    }
}
