package unnamed;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One pack the repository holds: its name, the description from its "pack" metadata section and
 * its icon, which is read from the pack the first time it is bound.
 */
public class PackRepositoryEntry {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourceProvider pack;
    private final MetadataSerializer metadataSerializer;
    private ResourceLocation iconLocation;

    public PackRepositoryEntry(ResourceProvider pack, MetadataSerializer metadataSerializer) {
        this.pack = pack;
        this.metadataSerializer = metadataSerializer;
    }

    /** Binds the pack's icon; a pack whose image cannot be read shows the missing texture. */
    public void bindPackIcon(TextureManager textureManager) {
        if (this.iconLocation == null) {
            DynamicTexture icon;
            try {
                icon = new DynamicTexture(this.pack.getImage());
            } catch (IOException e) {
                icon = TextureUtils.MISSING_TEXTURE;
            }
            this.iconLocation = textureManager.registerTexture("texturepackicon", icon);
        }
        textureManager.bindTexture(this.iconLocation);
    }

    /** The description from the pack's metadata; a pack without one says so in red. */
    public String getPackDescription() {
        try {
            PackMetadataSection section = this.pack.resolve(this.metadataSerializer, "pack");
            if (section != null) {
                return section.getElement().getDescription();
            }
        } catch (IOException e) {
            LOGGER.error("Couldn't load metadata info", e);
        }
        return ChatColor.RED + "Invalid pack.mcmeta (or missing 'pack' section)";
    }

    public String getPackName() {
        return this.pack.getName();
    }

    public ResourceProvider getResourcePack() {
        return this.pack;
    }
}
