package unnamed;

/** The owner a ChestCloseTask is made for (origin unknown; nothing in the tree reads it). */
public interface BlockSnapshot {
}
