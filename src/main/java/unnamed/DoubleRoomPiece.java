/*
 * Builds a one-storey room over the owning cell and its north neighbor in a single 8-by-16
 * footprint (x 0..7, z 0..15), with the owner at z 0..7 and the neighbor at z 8..15. The generate
 * pass reads both cells' connected and neighbors arrays, so roofs, columns and doorways depend on
 * the room graph built beforehand. It always draws the walls, pillars and central arch, then adds
 * caseBlock doorways for each connected side.
 */
package unnamed;

import java.util.Random;

public class DoubleRoomPiece extends PieceBase {
    public DoubleRoomPiece() {
    }

    public DoubleRoomPiece(Direction facing, RoomDefinition owner, Random random) {
        super(1, facing, owner, 1, 1, 2);
    }

    @Override
    public boolean generate(World iWorld, Random random, BoundingBox box) {
        // The north neighbor is used without a null check, so the owner must have one. Each half
        // takes its roof, column and doorway choices from its own cell.
        RoomDefinition neighbor = owner.neighbors[Direction.NORTH.getId()];
        RoomDefinition tile = owner;

        //place columns once the depth reaches 25
        if (owner.index / 25 > 0) {
            placeColumn(iWorld, box, 0, 8, neighbor.connected[Direction.DOWN.getId()]);
            placeColumn(iWorld, box, 0, 0, tile.connected[Direction.DOWN.getId()]);
        }

        //place roofs
        if(tile.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(iWorld, box, 1, 4, 1, 6, 4, 7, forWall);
        }
        if(neighbor.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(iWorld, box, 1, 4, 8, 6, 4, 14, forWall);
        }

        //place outer walls
        fillWithEdgeAndInterior(iWorld, box, 0, 3, 0, 0, 3, 15, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 7, 3, 0, 7, 3, 15, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 3, 0, 7, 3, 0, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 3, 15, 6, 3, 15, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(iWorld, box, 0, 2, 0, 0, 2, 15, forWall, forWall, false);
        fillWithEdgeAndInterior(iWorld, box, 7, 2, 0, 7, 2, 15, forWall, forWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 2, 0, 7, 2, 0, forWall, forWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 2, 15, 6, 2, 15, forWall, forWall, false);

        fillWithEdgeAndInterior(iWorld, box, 0, 1, 0, 0, 1, 15, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 7, 1, 0, 7, 1, 15, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 1, 0, 7, 1, 0, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 1, 15, 6, 1, 15, interiorWall, interiorWall, false);

        //place pillars
        fillWithEdgeAndInterior(iWorld, box, 1, 1, 1, 1, 1, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 6, 1, 1, 6, 1, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 3, 1, 1, 3, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 6, 3, 1, 6, 3, 2, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(iWorld, box, 1, 1, 13, 1, 1, 14, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 6, 1, 13, 6, 1, 14, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 1, 3, 13, 1, 3, 14, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 6, 3, 13, 6, 3, 14, interiorWall, interiorWall, false);

        // Posts at x 2 and x 5 on z 6 and z 9 frame an arch across the cell boundary, joined at y
        // 2 by the lintels below.
        fillWithEdgeAndInterior(iWorld, box, 2, 1, 6, 2, 3, 6, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 5, 1, 6, 5, 3, 6, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(iWorld, box, 2, 1, 9, 2, 3, 9, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 5, 1, 9, 5, 3, 9, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(iWorld, box, 3, 2, 6, 4, 2, 6, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 3, 2, 9, 4, 2, 9, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(iWorld, box, 2, 2, 7, 2, 2, 8, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(iWorld, box, 5, 2, 7, 5, 2, 8, interiorWall, interiorWall, false);

        // byteBlock caps sit at y 2 just outside the posts, with interiorWall above them.
        setBlockInBounds(iWorld, byteBlock, 2, 2, 5, box);
        setBlockInBounds(iWorld, byteBlock, 5, 2, 5, box);
        setBlockInBounds(iWorld, byteBlock, 2, 2, 10, box);
        setBlockInBounds(iWorld, byteBlock, 5, 2, 10, box);

        setBlockInBounds(iWorld, interiorWall, 2, 3, 5, box);
        setBlockInBounds(iWorld, interiorWall, 5, 3, 5, box);
        setBlockInBounds(iWorld, interiorWall, 2, 3, 10, box);
        setBlockInBounds(iWorld, interiorWall, 5, 3, 10, box);

        // Doorways are 2 wide and 2 tall (y 1..2). The owner's south, east and west flags set them
        // at z 0 or z 3..4, and the neighbor's north, west and east flags set them at z 15 or z
        // 11..12.
        if(owner.connected[Direction.SOUTH.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 3, 1, 0, 4, 2, 0, caseBlock, caseBlock, false);
        }
        if(owner.connected[Direction.EAST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 7, 1, 3, 7, 2, 4, caseBlock, caseBlock, false);
        }
        if(owner.connected[Direction.WEST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 0, 1, 3, 0, 2, 4, caseBlock, caseBlock, false);
        }
        if(neighbor.connected[Direction.NORTH.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 3, 1, 15, 4, 2, 15, caseBlock, caseBlock, false);
        }
        if(neighbor.connected[Direction.WEST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 0, 1, 11, 0, 2, 12, caseBlock, caseBlock, false);
        }
        if(neighbor.connected[Direction.EAST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 7, 1, 11, 7, 2, 12, caseBlock, caseBlock, false);
        }

        // Generation never reports failure.
        return true;
    }
}
