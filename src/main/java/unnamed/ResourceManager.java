package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Finds resources by location across the loaded resource packs.
 */
public interface ResourceManager {
    Set getNamespaces();

    ResourceFile getResource(ResourceLocation location);

    List getResources(ResourceLocation location);

    /** Fails with an IOException (FileNotFoundException) where no pack has the resource. */
    default ResourceFile openResource(ResourceLocation location) throws IOException {
        return this.getResource(location);
    }
}
