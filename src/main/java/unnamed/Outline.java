package unnamed;

/** The kind of source that makes a TextRun special (origin unknown; nothing in the tree is one). */
public interface Outline {
}
