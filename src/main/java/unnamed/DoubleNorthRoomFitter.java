/*
 * Claims two rooms stacked north–south for a double room piece: canCarve checks the northern
 * neighbour, and carve marks both cells visited before building the piece.
 */
package unnamed;

import java.util.Random;

class DoubleNorthRoomFitter implements RoomFitter {

	private DoubleNorthRoomFitter() {
	}

	@Override
	public boolean canCarve(RoomDefinition cell) {
		return cell.exists[Direction.NORTH.getId()] && !cell.neighbors[Direction.NORTH.getId()].visited;
	}

	@Override
	public PieceBase carve(Direction direction, RoomDefinition cell, Random random) {
		// When north is missing or already visited, the pair shifts to the south neighbour plus
		// this cell.
		RoomDefinition startCell = cell;
		if (!cell.exists[Direction.NORTH.getId()] || cell.neighbors[Direction.NORTH.getId()].visited) {
			startCell = cell.neighbors[Direction.SOUTH.getId()];
		}

		startCell.visited = true;
		startCell.neighbors[Direction.NORTH.getId()].visited = true;
		return new DoubleRoomPiece(direction, startCell, random);
	}

	// Package-visible entry point; the marker argument is unused.
	DoubleNorthRoomFitter(AccessMarker marker) {
		this();
	}
}
