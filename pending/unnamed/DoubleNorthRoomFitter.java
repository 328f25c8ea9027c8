package unnamed;

import java.util.Random;

class DoubleNorthRoomFitter implements RoomFitter {

	private DoubleNorthRoomFitter() {
	}

	@Override
	public boolean canCarve(RoomCell cell) {
		return cell.exists[Facing.NORTH.getId()] && !cell.neighbors[Facing.NORTH.getId()].visited;
	}

	@Override
	public PieceBase carve(Facing direction, RoomCell cell, Random random) {
		RoomCell startCell = cell;
		// If the north cell is missing or taken, the room is anchored one cell south instead.
		if (!cell.exists[Facing.NORTH.getId()] || cell.neighbors[Facing.NORTH.getId()].visited) {
			startCell = cell.neighbors[Facing.SOUTH.getId()];
		}

		// Both halves are marked so no later fitter claims them.
		startCell.visited = true;
		startCell.neighbors[Facing.NORTH.getId()].visited = true;
		return new DoubleNorthRoomPiece(direction, startCell, random);
	}

	// Package-visible entry point; the marker argument is unused.
	DoubleNorthRoomFitter(AccessMarker marker) {
		this();
	}
}
