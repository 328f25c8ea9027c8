/*
 * Builds one two-by-two block of the room grid, made of the owner room, its east neighbour and the
 * room above each, in a volume spanning x 0..15, y 0..8 and z 0..7. generate reads the neighbour
 * links and door flags of those four RoomDefinition objects. It first lays a roof where nothing
 * stands above the upper rooms, then draws the outer walls and a mirrored interior, and last cuts
 * doorways with caseBlock on each flagged side.
 */
package unnamed;

import java.util.Random;

public class RoomPiece extends PieceBase{
    public RoomPiece(){}

    public RoomPiece(Direction pDir, RoomDefinition pRoom, Random pRandom) {
        super(1, pDir, pRoom, 2, 2, 1);
    }
    @Override
    public boolean generate(World pLevel, Random pRandom, BoundingBox pBox) {
        // neighbours and doors are indexed by Direction id. The east neighbour and both upper
        // rooms must be non-null, since their arrays are read below without checks.
        RoomDefinition neighborRoom = owner.neighbours[Direction.EAST.getId()];
        // roomUp is the owner itself, so its flags open doors in the lower west half, x 0..7 and y
        // 1..2.
        RoomDefinition roomUp = owner;
        RoomDefinition roomUpNeighbor = owner.neighbours[Direction.UP.getId()];
        RoomDefinition upNeighborRoom = neighborRoom.neighbours[Direction.UP.getId()];

        // Runs only for an owner index of 25 or more: 24/25 is 0, so nothing is placed, while
        // 25/25 is 1. The DOWN flags of the east and owner rooms then decide the doors at x 8 and
        // x 0.
        if (owner.index / 25 > 0) {
            placeDoor(pLevel, pBox, 8, 0, neighborRoom.doors[Direction.DOWN.getId()]);
            placeDoor(pLevel, pBox, 0, 0, roomUp.doors[Direction.DOWN.getId()]);
        }

        // A forWall ceiling at y 8 over the west half, x 1..7 and z 1..6, is laid only when the
        // upper room has nothing above it.
        if (roomUpNeighbor.neighbours[Direction.UP.getId()] == null){
            fillWithBlock(pLevel, pBox, 1, 8, 1, 7, 8, 6, forWall);
        }
        // Same for the east half, x 8..14, decided by the east neighbour's upper room.
        if (upNeighborRoom.neighbours[Direction.UP.getId()] == null) {
            fillWithBlock(pLevel, pBox, 8, 8, 1, 14, 8, 6, forWall);
        }

        // Each level y 1..7 draws all four outer walls, with forWall bands at y 2 and 6 and
        // interiorWall elsewhere. The z 0 run reaches x 15, but the z 7 run stops at 14 because
        // the x 15 wall already covers that corner.
        for(int i = 1; i <= 7; ++i) {
            BlockState blockstate = interiorWall;
            if (i == 2 || i ==6) {
                blockstate = forWall;
            }

            fillWithEdgeAndInterior(pLevel, pBox, 0, i, 0, 0, i, 7, blockstate, blockstate, false);
            fillWithEdgeAndInterior(pLevel, pBox, 15, i, 0, 15, i, 7, blockstate, blockstate, false);
            fillWithEdgeAndInterior(pLevel, pBox, 1, i, 0, 15, i, 0, blockstate, blockstate, false);
            fillWithEdgeAndInterior(pLevel, pBox, 1, i, 7, 14, i, 7, blockstate, blockstate, false);
        }
        // Interior features mirror about the centre between x 7 and 8: x 2 pairs with 13, 3..4
        // with 11..12, 5 with 10, and 6 with 9.
        fillWithEdgeAndInterior(pLevel, pBox, 2, 1, 3, 2, 7, 4, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 3, 1, 2, 4, 7, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 3, 1, 5, 4, 7, 5, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 13, 1, 3, 13, 7, 4, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 11, 1, 2, 12, 7, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 11, 1, 5, 12, 7, 5, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 5, 1, 3, 5, 3, 4, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 10, 1, 3, 10, 3, 4, interiorWall, interiorWall, false);
        // A slab at y 7 across x 5..10 and z 2..5 joins the central pillars.
        fillWithEdgeAndInterior(pLevel, pBox, 5, 7, 2, 10, 7, 5, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 5, 5, 2, 5, 7, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 10, 5, 2, 10, 7, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 5, 5, 5, 5, 7, 5, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 10, 5, 5, 10, 7, 5, interiorWall, interiorWall, false);
        setBlockInBounds(pLevel, interiorWall, 6, 6, 2, pBox);
        setBlockInBounds(pLevel, interiorWall, 9, 6, 2, pBox);
        setBlockInBounds(pLevel, interiorWall, 6, 6, 5, pBox);
        setBlockInBounds(pLevel, interiorWall, 9, 6, 5, pBox);
        fillWithEdgeAndInterior(pLevel, pBox, 5, 4, 3, 6, 4, 4, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(pLevel, pBox, 9, 4, 3, 10, 4, 4, interiorWall, interiorWall, false);
        // byteBlock marks the four centre corners at y 4.
        setBlockInBounds(pLevel, byteBlock, 5, 4, 2, pBox);
        setBlockInBounds(pLevel, byteBlock, 5, 4, 5, pBox);
        setBlockInBounds(pLevel, byteBlock, 10, 4, 2, pBox);
        setBlockInBounds(pLevel, byteBlock, 10, 4, 5, pBox);

        //generate the doors
        if (roomUp.doors[Direction.SOUTH.getId()])
        {
            // Doorways come after the walls so caseBlock overwrites them. Each is two wide and two
            // high, e.g. the owner's SOUTH door fills x 3..4, y 1..2 on the z 0 wall.
            fillWithEdgeAndInterior(pLevel, pBox, 3, 1, 0, 4, 2, 0, caseBlock, caseBlock, false);
        }
        if (roomUp.doors[Direction.NORTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 3, 1, 7, 4, 2, 7, caseBlock, caseBlock, false);
        }
        if (roomUp.doors[Direction.WEST.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 0, 1, 3, 0, 2, 4, caseBlock, caseBlock, false);
        }
        // East-room doors use x 11..12 on the south and north walls and x 15 for its east side.
        // The inner side between the two rooms gets no opening.
        if (neighborRoom.doors[Direction.SOUTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 11, 1, 0, 12, 2, 0, caseBlock, caseBlock, false);
        }
        if (neighborRoom.doors[Direction.NORTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 11, 1, 7, 12, 2, 7, caseBlock, caseBlock, false);
        }
        if (neighborRoom.doors[Direction.EAST.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 15, 1, 3, 15, 2, 4, caseBlock, caseBlock, false);
        }
        // Upper rooms repeat the same openings at y 5..6.
        if (roomUpNeighbor.doors[Direction.SOUTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 3, 5, 0, 4, 6, 0, caseBlock, caseBlock, false);
        }
        if (roomUpNeighbor.doors[Direction.NORTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 3, 5, 7, 4, 6, 7, caseBlock, caseBlock, false);
        }
        if (roomUpNeighbor.doors[Direction.WEST.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 0, 5, 3, 0, 6, 4, caseBlock, caseBlock, false);
        }
        if (upNeighborRoom.doors[Direction.SOUTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 11, 5, 0, 12, 6, 0, caseBlock, caseBlock, false);
        }
        if (upNeighborRoom.doors[Direction.NORTH.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 11, 5, 7, 12, 6, 7, caseBlock, caseBlock, false);
        }
        if (upNeighborRoom.doors[Direction.EAST.getId()])
        {
            fillWithEdgeAndInterior(pLevel, pBox, 15, 5, 3, 15, 6, 4, caseBlock, caseBlock, false);
        }


        // Returns true whatever was placed.
        return true;
    }
}
