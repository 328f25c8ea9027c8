package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Reads the sections of resource metadata: each section name has a class its JSON object is read
 * into.
 */
public class MetadataSerializer {
    private final Map<String, Class<? extends MetadataSection>> sections = Maps.newHashMap();
    private final Gson gson = new Gson();

    public void register(String name, Class<? extends MetadataSection> type) {
        this.sections.put(name, type);
    }

    /**
     * The named section of the metadata, or null when the metadata has none.
     */
    public MetadataSection parse(String name, JsonObject json) {
        if (name == null) {
            throw new IllegalArgumentException("Metadata section name cannot be null");
        }
        if (json == null || !json.has(name)) {
            return null;
        }
        JsonElement element = json.get(name);
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("Invalid metadata for '" + name + "' - expected object, found " + element);
        }
        Class<? extends MetadataSection> type = this.sections.get(name);
        if (type == null) {
            throw new IllegalArgumentException("Don't know how to handle metadata section '" + name + "'");
        }
        return this.gson.fromJson(element, type);
    }
}
