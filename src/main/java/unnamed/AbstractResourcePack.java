package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A resource pack in a file or folder: a resource's location maps to "assets/namespace/path"
 * within it.
 */
public abstract class AbstractResourcePack implements ResourceProvider {
    private static final Logger LOGGER = LogManager.getLogger();
    protected final File file;

    public AbstractResourcePack(File file) {
        this.file = file;
    }

    private static String locationToName(ResourceLocation location) {
        return "assets/" + location.getNamespace() + "/" + location.getPath();
    }

    /**
     * The path of file below base, with "/" separators; a folder's ends in "/".
     */
    protected static String getRelativeName(File base, File file) {
        return base.toURI().relativize(file.toURI()).getPath();
    }

    protected abstract InputStream getInputStream(String resourcePath);

    protected abstract boolean hasResource(String resourcePath);

    public abstract Set getDomains();

    @Override
    public InputStream openResource(ResourceLocation path) {
        return this.getInputStream(locationToName(path));
    }

    @Override
    public boolean isAvailable(ResourceLocation path) {
        return this.hasResource(locationToName(path));
    }

    @Override
    public Set getEntries() {
        return this.getDomains();
    }

    protected void logWarning(String name) {
        LOGGER.warn("ResourcePack: ignored non-lowercase namespace: {} in {}", name, this.file);
    }

    /**
     * The named section of the pack's "pack.mcmeta".
     */
    @Override
    public <T extends MetadataSection> T resolve(MetadataSerializer base, String name) throws IOException {
        try (InputStream in = this.getInputStream("pack.mcmeta")) {
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return (T) base.parse(name, json);
        }
    }

    /**
     * The pack's icon, "pack.png".
     */
    @Override
    public BufferedImage getImage() throws IOException {
        try (InputStream in = this.getInputStream("pack.png")) {
            return ImageIO.read(in);
        }
    }

    @Override
    public String getName() {
        return this.file.getName();
    }
}
