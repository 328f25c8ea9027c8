package unnamed;

/** The structure-piece side of StructureType. */
public class PieceTypes extends StructureType {
}
