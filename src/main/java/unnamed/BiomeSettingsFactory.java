package unnamed;

import com.google.gson.Gson;

/**
 * Reads a world's generator options into the terrain settings. The options are a JSON object
 * whose keys are the names of the BiomeSettings fields; an option left out keeps its default, and
 * empty options give the defaults.
 */
public class BiomeSettingsFactory {
    private final BiomeSettings biome;

    private BiomeSettingsFactory(BiomeSettings biome) {
        this.biome = biome;
    }

    public static BiomeSettingsFactory parse(String options) {
        BiomeSettings settings = options.isEmpty() ? null : new Gson().fromJson(options, BiomeSettings.class);
        return new BiomeSettingsFactory(settings != null ? settings : new BiomeSettings());
    }

    public BiomeSettings getBiome() {
        return this.biome;
    }
}
