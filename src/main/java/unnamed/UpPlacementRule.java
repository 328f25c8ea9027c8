/*
 * Claims a cell and the cell above it for one room. canPlace needs an upward opening to an
 * unvisited neighbour, and place marks both cells visited before building an UpRoomPiece.
 */
package unnamed;

import java.util.Random;

class UpPlacementRule implements PlacementRule
{
    private UpPlacementRule() {}

    @Override
    public boolean canPlace(RoomDefinition cell)
    {
        if (cell.open[Direction.UP.getId()] && !cell.neighbors[Direction.UP.getId()].visited)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public PieceBase place(Direction level, RoomDefinition cell, Random random)
    {
        cell.visited = true;
        cell.neighbors[Direction.UP.getId()].visited = true;
        return new UpRoomPiece(level, cell, random);
    }

    UpPlacementRule(RoomPieces outer)
    {
        this();
    }
}
