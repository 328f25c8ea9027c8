package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Finds resources by location across the loaded resource packs.
 */
public interface ResourceManager {
    Set getNamespaces();

    ResourceFile getResource(ResourceLocation location);

    List getResources(ResourceLocation location);

    default ResourceFile openResource(ResourceLocation location) {
        return this.getResource(location);
    }
}
