package unnamed;

/** The connection a CachedProfile holds (origin unknown; nothing in the tree reads it). */
public interface HttpConnection {
}
