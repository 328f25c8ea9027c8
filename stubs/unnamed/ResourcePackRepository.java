// Stand-in for the resource-pack repository: it holds the default pack and the metadata reader, and keeps the file of a server's pack, which is never downloaded here.
package unnamed;

import java.io.File;

public class ResourcePackRepository {
    public final ResourceProvider defaultResourcePack;
    public final MetadataSerializer metadataSerializer;
    /** The pack file a server sent, once downloaded; null until then. */
    private File serverPack;

    public ResourcePackRepository(ResourceProvider defaultResourcePack, MetadataSerializer metadataSerializer) {
        this.defaultResourcePack = defaultResourcePack;
        this.metadataSerializer = metadataSerializer;
    }

    public void onDownloaded(File file) {
        this.serverPack = file;
    }
}
