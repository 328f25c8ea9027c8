/*
 * Looks up resources across an ordered list of packs and attaches each resource's sibling
 * ".mcmeta" metadata stream when one exists. Packs are appended with addPack and removed only all
 * at once by clearResources; that list is the mutable state both lookup methods read. getResource
 * returns the single match from the most recently added pack that has it, while getResources
 * returns one entry per matching pack in insertion order. When no pack holds the location, a
 * FileNotFoundException is raised and passed on unchecked through sneakyThrow. Streams are wrapped
 * in DebugInputStream whenever debug logging is enabled.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourcePackManager implements ResourceManager {
    static final Logger LOGGER = LogManager.getLogger();
    /**
     * Kept in insertion order; a higher index wins in getResource.
     */
    protected final List packs = Lists.<ResourceProvider>newArrayList();
    private final MetadataSerializer index;

    public ResourcePackManager(MetadataSerializer index) {
        this.index = index;
    }

    public void addPack(ResourceProvider pack) {
        this.packs.add(pack);
    }

    /** Drops every pack, for the packs to be added again after the selection changed. */
    public void clearResources() {
        this.packs.clear();
    }

    @Override
    public Set getNamespaces() {
        return null;
    }

    @Override
    public ResourceFile getResource(ResourceLocation location) {
        try {
            ResourceProvider metaPack = null;
            ResourceLocation metaLocation = getMetadataLocation(location);
            // later packs take precedence, so search from the end
            for(int i = this.packs.size() - 1; i >= 0; --i) {
                ResourceProvider resourcePack = (ResourceProvider)this.packs.get(i);

                // Metadata is chosen separately from the resource and may come from a later pack.
                // With packs [A, B], where B has only x.png.mcmeta and A has x.png: at i=1
                // metaPack becomes B, and at i=0 the resource comes from A with B's metadata.
                if (metaPack == null && resourcePack.isAvailable(metaLocation)) {
                    metaPack = resourcePack;
                }

                if (resourcePack.isAvailable(location)) {
                    InputStream stream = null;
                    if (metaPack != null) {
                        stream = getInputStream(metaLocation, metaPack);
                    }
                    return new SimpleResource(resourcePack.getName(), location, getInputStream(location, resourcePack), stream, this.index);
                }
            }
            // Reached when no pack holds the location, including when the list is empty.
            throw new FileNotFoundException(location.toString());
        } catch (Throwable thrown) {
            // Catches the FileNotFoundException above as well and rethrows it without a checked
            // declaration.
            throw sneakyThrow(thrown);
        }
    }

    protected InputStream getInputStream(ResourceLocation location, ResourceProvider pack) {
        InputStream stream = pack.openResource(location);
        // The wrapper carries the location and pack name for debug logging; otherwise the pack's
        // stream is returned as is.
        return LOGGER.isDebugEnabled() ? new DebugInputStream(stream, location, pack.getName()) : stream;
    }

    @Override
    public List getResources(ResourceLocation location) {
        try {
            List resources = Lists.newArrayList();
            ResourceLocation metaLocation = getMetadataLocation(location);
            for (ResourceProvider resourcePack : (List<ResourceProvider>) packs) {
                if (resourcePack.isAvailable(location)) {
                    InputStream stream = null;
                    // Unlike getResource, metadata is taken only from the same pack as the
                    // resource.
                    if (resourcePack.isAvailable(metaLocation)) {
                        stream = getInputStream(metaLocation, resourcePack);
                    }
                    resources.add(new SimpleResource(resourcePack.getName(), location, getInputStream(location, resourcePack), stream, index));
                }
            }

            // An empty result throws instead of returning an empty list.
            if (resources.isEmpty()) {
                throw new FileNotFoundException(location.toString());
            } else {
                return resources;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static ResourceLocation getMetadataLocation(ResourceLocation location) {
        // Keeps the namespace and appends the suffix, so "textures/a.png" maps to
        // "textures/a.png.mcmeta".
        return new ResourceLocation(location.getNamespace(), location.getPath() + ".mcmeta");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
