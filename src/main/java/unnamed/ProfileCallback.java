package unnamed;

/** The callback a CachedProfile holds (origin unknown; nothing in the tree calls it). */
public interface ProfileCallback {
}
