package unnamed;

/** A request whose outcome a Callback is told (origin unknown; nothing in the tree reads it). */
public interface Request {
}
