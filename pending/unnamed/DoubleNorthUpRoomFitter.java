package unnamed;

import java.util.Random;

class DoubleNorthUpRoomFitter implements RoomFitter {

	private DoubleNorthUpRoomFitter() {
	}

	@Override
	public boolean canCarve(RoomCell cell) {
		// Needs four free cells: this one, north, up, and the cell above north.
		if (cell.exists[Facing.NORTH.getId()] && !cell.neighbors[Facing.NORTH.getId()].visited && cell.exists[Facing.UP.getId()] && !cell.neighbors[Facing.UP.getId()].visited) {
			RoomCell northCell = cell.neighbors[Facing.NORTH.getId()];
			return northCell.exists[Facing.UP.getId()] && !northCell.neighbors[Facing.UP.getId()].visited;
		} else {
			return false;
		}
	}

	@Override
	public PieceBase carve(Facing direction, RoomCell cell, Random random) {
		// carve does not recheck canCarve. It marks all four cells visited so later fitters skip
		// them.
		cell.visited = true;
		cell.neighbors[Facing.NORTH.getId()].visited = true;
		cell.neighbors[Facing.UP.getId()].visited = true;
		cell.neighbors[Facing.NORTH.getId()].neighbors[Facing.UP.getId()].visited = true;
		return new DoubleNorthUpRoomPiece(direction, cell, random);
	}

	// Package-visible entry point; the marker argument is unused.
	DoubleNorthUpRoomFitter(AccessMarker marker) {
		this();
	}
}
