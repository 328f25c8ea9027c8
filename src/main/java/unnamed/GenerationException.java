package unnamed;

/** Thrown when a chunk generator fails while populating a chunk. */
public class GenerationException extends Exception {
}
