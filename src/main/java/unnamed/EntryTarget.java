package unnamed;

/** The switch-map target a FacingEntry holds (origin unknown; nothing in the tree reads it). */
public interface EntryTarget {
}
