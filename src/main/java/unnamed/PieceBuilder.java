package unnamed;

/** Another name the village well uses for VillagePieces: what grows from each side of the well is the next house. */
class PieceBuilder extends VillagePieces {
}
