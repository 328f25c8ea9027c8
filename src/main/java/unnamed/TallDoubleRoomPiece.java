/*
 * Builds a two-storey room over the owning cell, its north neighbor and the cells above both, in
 * an 8-by-16 footprint that rises from y 1 to a roof at y 8. It looks up four cells and reads
 * their connected and neighbors flags to choose roofs, columns and doorways. It always draws a
 * continuous shell and a central pillar through both storeys. East or west doorways on the upper
 * storey also get a ledge at y 4 with posts beneath it.
 */
package unnamed;

import java.util.Random;

public class TallDoubleRoomPiece extends PieceBase {
    public TallDoubleRoomPiece() {
    }

    public TallDoubleRoomPiece(Direction facing, RoomDefinition owner, Random random) {
        super(1, facing, owner, 1, 2, 2);
    }

    @Override
    public boolean generate(World iWorld, Random random, BoundingBox box) {
        RoomDefinition neighbor = owner.neighbors[Direction.NORTH.getId()];
        RoomDefinition tile = owner;
        // Both upper cells are used without null checks, so the owner and its north neighbor must
        // each have an upward neighbor, and the owner must have a north one.
        RoomDefinition neighbor_upper = neighbor.neighbors[Direction.UP.getId()];
        RoomDefinition tile_upper = tile.neighbors[Direction.UP.getId()];

        //place columns once the depth reaches 25
        if (owner.index / 25 > 0) {
            placeColumn(iWorld, box, 0, 8, neighbor.connected[Direction.DOWN.getId()]);
            placeColumn(iWorld, box, 0, 0, tile.connected[Direction.DOWN.getId()]);
        }

        //place roofs
        if(tile_upper.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(iWorld, box, 1, 8, 1, 6, 8, 7, forWall);
        }
        if(neighbor_upper.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(iWorld, box, 1, 8, 8, 6, 8, 14, forWall);
        }

        //place outer walls
        for(int i = 1; i <= 7; i++) {
            BlockState block = interiorWall;
            if(i == 2 || i == 6)
                block = forWall;
            fillWithEdgeAndInterior(iWorld, box, 0, i, 0, 0, i, 15, block, block, false);
            fillWithEdgeAndInterior(iWorld, box, 7, i, 0, 7, i, 15, block, block, false);

            fillWithEdgeAndInterior(iWorld, box, 1, i, 0, 6, i, 0, block, block, false);
            fillWithEdgeAndInterior(iWorld, box, 1, i, 15, 6, i, 15, block, block, false);
        }

        //place inners
        for(int i = 1; i <= 7; i++) {
            BlockState block = newWall;
            if(i == 2 || i == 6)
                block = byteBlock;

            fillWithEdgeAndInterior(iWorld, box, 3, i, 7, 4, i, 8, block, block, false);
        }

        // Lower doorways use y 1..2, as in the one-storey room. The upper ones below repeat that
        // layout at y 5..6 using the upper cells' flags.
        if(owner.connected[Direction.SOUTH.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 3, 1, 0, 4, 2, 0, caseBlock, caseBlock, false);
        }
        if(tile.connected[Direction.EAST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 7, 1, 3, 7, 2, 4, caseBlock, caseBlock, false);
        }
        if(tile.connected[Direction.WEST.getId()]) {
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

        if(tile_upper.connected[Direction.SOUTH.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 3, 5, 0, 4, 6, 0, caseBlock, caseBlock, false);
        }
        if(tile_upper.connected[Direction.EAST.getId()]) {
            // An upper side doorway gets a 2-by-4 ledge at y 4 inside it, held by posts from y 1
            // to y 3 at both ends. North and south upper doorways get no ledge.
            fillWithEdgeAndInterior(iWorld, box, 7, 5, 3, 7, 6, 4, caseBlock, caseBlock, false);
            fillWithEdgeAndInterior(iWorld, box, 5, 4, 2, 6, 4, 5, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 6, 1, 2, 6, 3, 2, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 6, 1, 5, 6, 3, 5, interiorWall, interiorWall, false);
        }
        if(tile_upper.connected[Direction.WEST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 0, 5, 3, 0, 6, 4, caseBlock, caseBlock, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 4, 2, 2, 4, 5, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 1, 2, 1, 3, 2, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 1, 5, 1, 3, 5, interiorWall, interiorWall, false);
        }
        if(neighbor_upper.connected[Direction.NORTH.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 3, 5, 15, 4, 6, 15, caseBlock, caseBlock, false);
        }
        if(neighbor_upper.connected[Direction.WEST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 0, 5, 11, 0, 6, 12, caseBlock, caseBlock, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 4, 10, 2, 4, 13, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 1, 10, 1, 3, 10, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 1, 1, 13, 1, 3, 13, interiorWall, interiorWall, false);
        }
        if(neighbor_upper.connected[Direction.EAST.getId()]) {
            fillWithEdgeAndInterior(iWorld, box, 7, 5, 11, 7, 6, 12, caseBlock, caseBlock, false);
            fillWithEdgeAndInterior(iWorld, box, 5, 4, 10, 6, 4, 13, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 6, 1, 10, 6, 3, 10, interiorWall, interiorWall, false);
            fillWithEdgeAndInterior(iWorld, box, 6, 1, 13, 6, 3, 13, interiorWall, interiorWall, false);
        }


        // Always returns true, whatever the bounding box clipped.
        return true;
    }
}
