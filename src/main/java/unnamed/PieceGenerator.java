package unnamed;

/** Another name the mineshaft pieces use for MineshaftPieces. */
public class PieceGenerator extends MineshaftPieces {
}
