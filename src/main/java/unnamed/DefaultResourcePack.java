package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The resources that come with the game, read from the class path under "/assets/namespace/path".
 */
public class DefaultResourcePack implements ResourceProvider {
    private static final Set NAMESPACES = ImmutableSet.of("minecraft");

    @Override
    public InputStream openResource(ResourceLocation path) {
        return DefaultResourcePack.class.getResourceAsStream(toClassPath(path));
    }

    @Override
    public boolean isAvailable(ResourceLocation path) {
        return DefaultResourcePack.class.getResource(toClassPath(path)) != null;
    }

    @Override
    public Set getEntries() {
        return NAMESPACES;
    }

    /**
     * The named section of the pack's "pack.mcmeta", or null when the pack has no such file.
     */
    @Override
    public <T extends MetadataSection> T resolve(MetadataSerializer base, String name) throws IOException {
        try (InputStream in = DefaultResourcePack.class.getResourceAsStream("/pack.mcmeta")) {
            if (in == null) {
                return null;
            }
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return (T) base.parse(name, json);
        }
    }

    /**
     * The pack's icon "pack.png"; FileNotFoundException when there is none.
     */
    @Override
    public BufferedImage getImage() throws IOException {
        try (InputStream in = DefaultResourcePack.class.getResourceAsStream("/pack.png")) {
            if (in == null) {
                throw new FileNotFoundException("pack.png");
            }
            return ImageIO.read(in);
        }
    }

    @Override
    public String getName() {
        return "Default";
    }

    private static String toClassPath(ResourceLocation location) {
        return "/assets/" + location.getNamespace() + "/" + location.getPath();
    }
}
