package unnamed;

import java.util.Random;

/**
 * Two tiles joined along x: the owner covers x 0-7 and its east neighbour x 8-15. It is
 * DoubleRoomPiece turned onto the x axis: one storey, walls at y 1-3, the roof at y 4, and each
 * tile's own connections pick its doors.
 */
public class EastConnectionPiece extends PieceBase {
    public EastConnectionPiece() {
    }

    public EastConnectionPiece(Direction facing, RoomDefinition owner, Random random) {
        super(1, facing, owner, 2, 1, 1);
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        RoomDefinition neighbor = owner.neighbors[Direction.EAST.getId()];
        RoomDefinition tile = owner;

        if (owner.index / 25 > 0) {
            placeColumn(world, box, 8, 0, neighbor.connected[Direction.DOWN.getId()]);
            placeColumn(world, box, 0, 0, tile.connected[Direction.DOWN.getId()]);
        }

        if (tile.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(world, box, 1, 4, 1, 7, 4, 6, forWall);
        }
        if (neighbor.neighbors[Direction.UP.getId()] == null) {
            fillWithBlock(world, box, 8, 4, 1, 14, 4, 6, forWall);
        }

        fillWithEdgeAndInterior(world, box, 0, 3, 0, 15, 3, 0, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 0, 3, 7, 15, 3, 7, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 0, 3, 1, 0, 3, 7, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 15, 3, 1, 15, 3, 6, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 0, 2, 0, 15, 2, 0, forWall, forWall, false);
        fillWithEdgeAndInterior(world, box, 0, 2, 7, 15, 2, 7, forWall, forWall, false);
        fillWithEdgeAndInterior(world, box, 0, 2, 1, 0, 2, 7, forWall, forWall, false);
        fillWithEdgeAndInterior(world, box, 15, 2, 1, 15, 2, 6, forWall, forWall, false);

        fillWithEdgeAndInterior(world, box, 0, 1, 0, 15, 1, 0, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 0, 1, 7, 15, 1, 7, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 0, 1, 1, 0, 1, 7, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 15, 1, 1, 15, 1, 6, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 1, 1, 1, 2, 1, 1, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 1, 1, 6, 2, 1, 6, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 1, 3, 1, 2, 3, 1, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 1, 3, 6, 2, 3, 6, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 13, 1, 1, 14, 1, 1, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 13, 1, 6, 14, 1, 6, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 13, 3, 1, 14, 3, 1, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 13, 3, 6, 14, 3, 6, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 6, 1, 2, 6, 3, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 6, 1, 5, 6, 3, 5, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 9, 1, 2, 9, 3, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 9, 1, 5, 9, 3, 5, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 6, 2, 3, 6, 2, 4, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 9, 2, 3, 9, 2, 4, interiorWall, interiorWall, false);

        fillWithEdgeAndInterior(world, box, 7, 2, 2, 8, 2, 2, interiorWall, interiorWall, false);
        fillWithEdgeAndInterior(world, box, 7, 2, 5, 8, 2, 5, interiorWall, interiorWall, false);

        setBlockInBounds(world, byteBlock, 5, 2, 2, box);
        setBlockInBounds(world, byteBlock, 5, 2, 5, box);
        setBlockInBounds(world, byteBlock, 10, 2, 2, box);
        setBlockInBounds(world, byteBlock, 10, 2, 5, box);

        setBlockInBounds(world, interiorWall, 5, 3, 2, box);
        setBlockInBounds(world, interiorWall, 5, 3, 5, box);
        setBlockInBounds(world, interiorWall, 10, 3, 2, box);
        setBlockInBounds(world, interiorWall, 10, 3, 5, box);

        if (owner.connected[Direction.WEST.getId()]) {
            fillWithEdgeAndInterior(world, box, 0, 1, 3, 0, 2, 4, caseBlock, caseBlock, false);
        }
        if (owner.connected[Direction.NORTH.getId()]) {
            fillWithEdgeAndInterior(world, box, 3, 1, 7, 4, 2, 7, caseBlock, caseBlock, false);
        }
        if (owner.connected[Direction.SOUTH.getId()]) {
            fillWithEdgeAndInterior(world, box, 3, 1, 0, 4, 2, 0, caseBlock, caseBlock, false);
        }
        if (neighbor.connected[Direction.EAST.getId()]) {
            fillWithEdgeAndInterior(world, box, 15, 1, 3, 15, 2, 4, caseBlock, caseBlock, false);
        }
        if (neighbor.connected[Direction.SOUTH.getId()]) {
            fillWithEdgeAndInterior(world, box, 11, 1, 0, 12, 2, 0, caseBlock, caseBlock, false);
        }
        if (neighbor.connected[Direction.NORTH.getId()]) {
            fillWithEdgeAndInterior(world, box, 11, 1, 7, 12, 2, 7, caseBlock, caseBlock, false);
        }

        return true;
    }
}
