package unnamed;

/** The answer to a request, as handed to a Callback (origin unknown; nothing in the tree reads it). */
public interface Response {
}
