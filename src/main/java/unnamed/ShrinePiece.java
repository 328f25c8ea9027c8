/*
 * Builds a fortress span five wide and nineteen long. createPiece computes an oriented box and
 * returns null when that box is invalid or overlaps another piece. postProcess casts the world
 * argument to RoomLayout and requests one follow-on piece. generate draws floor, side rails, end
 * supports and accent pillars in local coordinates, passing the supplied box to every fill call.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ShrinePiece extends FortressPiece
{
    public ShrinePiece() {
    }

    /**
     * Initializes a Shrine component
     */
    public ShrinePiece(int componentType, Random random, BoundingBox boundingBox, Direction orientation)
    {
        super(componentType);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox;
    }

    @Override
    public void postProcess(StructurePiece world, List pieces, Random random)
    {
        this.placeNextPiece((RoomLayout)world, pieces, random, 1, 3, false);
    }

    public static ShrinePiece createPiece(List pieces, Random random, int x, int y, int z, Direction orientation, int componentType)
    {
        // The extents 5, 10 and 19 cover the local ranges that generate uses: x from 0 to 4 and z
        // from 0 to 18.
        BoundingBox boundingBox = BoundingBox.fromOrientation(x, y, z, -1, -3, 0, 5, 10, 19, orientation);
        // Callers must handle the null returned when the box fails isValid or intersects any piece
        // already in the list.
        return (!ShrinePiece.isValid(boundingBox)) || StructurePiece.findIntersecting(pieces, boundingBox) != null ? null : new ShrinePiece(componentType, random, boundingBox, orientation);
    }

    @Override
    public boolean generate(World level, Random random, BoundingBox boundingBox)
    {
        // Arguments read as min x, y, z, then max x, y, z. Here a solid slab at y 3 to 4 runs the
        // full length, and the next call fills y 5 to 7 with air between the rails at x 0 and 4.
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 3, 0, 4, 4, 18, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 1, 5, 0, 3, 7, 18, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 5, 0, 0, 5, 18, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 4, 5, 0, 4, 5, 18, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        // Extra layers go only near each end: y 2 for z 0 to 5 and 13 to 18, then y 0 to 1 for z 0
        // to 3 and 15 to 18, which gives stepped supports.
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 2, 0, 4, 2, 5, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 2, 13, 4, 2, 18, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 0, 0, 4, 1, 3, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 0, 15, 4, 1, 18, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
    
        // Columns start at y -1 under z 0 to 2 and, through 18 - z, under z 16 to 18, so z 0 pairs
        // with 18 and z 2 with 16.
        for (int x = 0; x <= 4; ++x)
        {
            for (int z = 0; z <= 2; ++z)
            {
                this.fillColumnDown(level, Blocks.WALL.getState(), x, -1, z, boundingBox);
                this.fillColumnDown(level, Blocks.WALL.getState(), x, -1, 18 - z, boundingBox);
            }
        }
    
        // Pillars stand on both sides at mirrored z positions: those at 1 and 17 span y 1 to 4,
        // and those at 4 and 14 span y 3 to 4.
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 1, 1, 0, 4, 1, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 3, 4, 0, 4, 4, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 3, 14, 0, 4, 14, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 0, 1, 17, 0, 4, 17, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 4, 1, 1, 4, 4, 1, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 4, 3, 4, 4, 4, 4, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 4, 3, 14, 4, 4, 14, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        this.fillWithEdgeAndInterior(level, boundingBox, 4, 1, 17, 4, 4, 17, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
        
        
        return true;
    }
}
