package unnamed;

/** What copying a Resource gives (origin unknown; nothing in the tree reads it). */
public interface ResourceSnapshot {
}
