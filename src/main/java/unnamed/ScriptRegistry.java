package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The script files in the client's "scripts" folder.
 */
public class ScriptRegistry {
    private static ScriptRegistry instance;
    private final List<File> scripts = new ArrayList<>();

    public ScriptRegistry() {
        instance = this;
    }

    public static ScriptRegistry getInstance() {
        return instance;
    }

    /** Makes the folder when it is missing and lists its files by name. */
    public void load() {
        File folder = new File(ConfigFile.directory, "scripts");
        folder.mkdirs();
        this.scripts.clear();
        File[] files = folder.listFiles(File::isFile);
        java.util.Arrays.sort(files);
        for (File file : files) {
            this.scripts.add(file);
        }
    }

    public List<File> getScripts() {
        return this.scripts;
    }
}
