package unnamed;

/** The owner a FacingEntry is made for (origin unknown; nothing in the tree reads it). */
public interface EntryOwner {
}
