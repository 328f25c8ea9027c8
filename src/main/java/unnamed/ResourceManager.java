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

    /** Reads the client's resources again from its packs (GameClient.refreshResources). */
    static void refreshAll() {
        GameClient.getInstance().refreshResources();
    }

    /** refreshAll, as the manager's own step. */
    default void reload() {
        refreshAll();
    }
}
