package unnamed;

/** An element being parsed; ChunkAccessException names it in its message. */
public interface ParsedElement {
}
