/*
 * Claims a two-by-two block of grid cells for one room: the cell, its east neighbour, the cell
 * above it, and the cell above that east neighbour. canPlace needs an opening toward each of the
 * three other cells, and each of them unvisited. place then marks all four cells visited and
 * builds a single RoomPiece.
 */
package unnamed;

import java.util.Random;

class EastUpPlacementRule implements PlacementRule
{
    private EastUpPlacementRule() {}

    @Override
    public boolean canPlace(RoomDefinition cell)
    {
        if (cell.open[Direction.EAST.getId()] && !cell.neighbors[Direction.EAST.getId()].visited && cell.open[Direction.UP.getId()] && !cell.neighbors[Direction.UP.getId()].visited)
        {
            RoomDefinition east = cell.neighbors[Direction.EAST.getId()];
            return east.open[Direction.UP.getId()] && !east.neighbors[Direction.UP.getId()].visited;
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
        cell.neighbors[Direction.EAST.getId()].visited = true;
        cell.neighbors[Direction.UP.getId()].visited = true;
        cell.neighbors[Direction.EAST.getId()].neighbors[Direction.UP.getId()].visited = true;
        return new RoomPiece(level, cell, random);
    }

    EastUpPlacementRule(RoomPieces outer)
    {
        this();
    }
}
