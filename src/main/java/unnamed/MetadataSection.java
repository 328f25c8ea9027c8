package unnamed;

/**
 * One section of a resource's metadata (its ".mcmeta" file), read by a MetadataSerializer.
 */
public interface MetadataSection {
}
