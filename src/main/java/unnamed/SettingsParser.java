package unnamed;

import com.google.gson.Gson;

/**
 * Reads a world's generator options into the decorator's settings. The options are a JSON object
 * whose keys are the names of the DecoratorSettings fields; an option left out keeps its default,
 * and empty options give the defaults.
 */
public class SettingsParser {
    private final DecoratorSettings node;

    private SettingsParser(DecoratorSettings node) {
        this.node = node;
    }

    public static SettingsParser parse(String options) {
        DecoratorSettings settings = options.isEmpty() ? null : new Gson().fromJson(options, DecoratorSettings.class);
        return new SettingsParser(settings != null ? settings : new DecoratorSettings());
    }

    public DecoratorSettings getNode() {
        return this.node;
    }
}
