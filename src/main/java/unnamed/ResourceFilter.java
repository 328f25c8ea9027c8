package unnamed;

/** The filter a ResourceEntry keeps (origin unknown; nothing in the tree reads it). */
public interface ResourceFilter {
}
