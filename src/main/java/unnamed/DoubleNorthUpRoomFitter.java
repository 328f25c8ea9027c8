/*
 * Claims a two-by-two block of rooms extending north and up for a tall double room piece; canCarve
 * must pass before carve marks all four cells visited.
 */
package unnamed;

import java.util.Random;

class DoubleNorthUpRoomFitter implements RoomFitter {

	private DoubleNorthUpRoomFitter() {
	}

	@Override
	public boolean canCarve(RoomDefinition cell) {
		// Requires north and up to exist and be unvisited, then checks the cell above the northern
		// neighbour too; the start cell's own flag is not checked.
		if (cell.exists[Direction.NORTH.getId()] && !cell.neighbors[Direction.NORTH.getId()].visited && cell.exists[Direction.UP.getId()] && !cell.neighbors[Direction.UP.getId()].visited) {
			RoomDefinition northCell = cell.neighbors[Direction.NORTH.getId()];
			return northCell.exists[Direction.UP.getId()] && !northCell.neighbors[Direction.UP.getId()].visited;
		} else {
			return false;
		}
	}

	@Override
	public PieceBase carve(Direction direction, RoomDefinition cell, Random random) {
		cell.visited = true;
		cell.neighbors[Direction.NORTH.getId()].visited = true;
		cell.neighbors[Direction.UP.getId()].visited = true;
		cell.neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited = true;
		return new TallDoubleRoomPiece(direction, cell, random);
	}

	// Package-visible entry point; the marker argument is unused.
	DoubleNorthUpRoomFitter(AccessMarker marker) {
		this();
	}
}
