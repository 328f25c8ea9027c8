package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The client's config files. Building it loads every file marked loadOnStart, writing the ones
 * that do not exist yet from the current state; {@link #save()} writes every file marked saveOnExit.
 */
public class ConfigRegistry {
    private final List<ConfigFile> files = new ArrayList<>();

    public ConfigRegistry() {
        this.files.add(new ModuleFile("modules", true, true));
        this.files.add(new KeybindConfig("keybinds", true, true));
        this.files.add(new ValueConfig("combat", true, true));
        this.files.add(new MovementConfigFile("movement", true, true));
        this.files.add(new RenderConfigFile("render", true, true));
        this.files.add(new TextFileStore("entries", true, true));
        this.load();
    }

    public void load() {
        for (ConfigFile file : this.files) {
            if (file.isLoadOnStart()) {
                try {
                    if (file.getFile().exists()) {
                        file.load();
                    } else {
                        file.save();
                    }
                } catch (IOException e) {
                    Console.log("Could not load " + file.getName() + ": " + e);
                }
            }
        }
    }

    public void save() {
        for (ConfigFile file : this.files) {
            if (file.isSaveOnExit()) {
                try {
                    file.save();
                } catch (IOException e) {
                    Console.log("Could not save " + file.getName() + ": " + e);
                }
            }
        }
    }

    public List<ConfigFile> getFiles() {
        return this.files;
    }

    /** Saves the files again, after a setting has changed. */
    public void refresh() {
        this.save();
    }
}
