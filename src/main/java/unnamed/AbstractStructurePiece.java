/*
 * Adds no state or behaviour to StructurePiece; the two-argument constructor passes its start and
 * type through unchanged.
 */
package unnamed;

public abstract class AbstractStructurePiece extends StructurePiece
{
    public AbstractStructurePiece() {}

    protected AbstractStructurePiece(StructureStart start, int type)
    {
        super(start, type);
    }
}
