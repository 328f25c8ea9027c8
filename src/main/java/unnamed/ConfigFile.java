package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * One text file in the client's folder ({@link #directory}, set by the {@link Initializer}).
 * The {@link ConfigRegistry} loads it at start-up when loadOnStart is set, and saves it when
 * saveOnExit is set.
 */
public abstract class ConfigFile {
    public static File directory;
    private final String name;
    private final boolean loadOnStart;
    private final boolean saveOnExit;

    public ConfigFile(String name, boolean loadOnStart, boolean saveOnExit) {
        this.name = name;
        this.loadOnStart = loadOnStart;
        this.saveOnExit = saveOnExit;
    }

    public abstract void load() throws IOException;

    public abstract void save() throws IOException;

    public String getName() {
        return this.name;
    }

    public File getFile() {
        return new File(directory, this.name + ".txt");
    }

    public String getPath() {
        return this.getFile().getPath();
    }

    public boolean isLoadOnStart() {
        return this.loadOnStart;
    }

    public boolean isSaveOnExit() {
        return this.saveOnExit;
    }

    /**
     * Reads text into the setting as the type of its current value: a boolean, a whole or decimal
     * number, an enum constant (by name, ignoring case) or plain text.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void setValue(Setting setting, String text) {
        Object current = setting.value;
        if (current instanceof Boolean) {
            setting.value = Boolean.parseBoolean(text);
        } else if (current instanceof Integer) {
            setting.value = Integer.parseInt(text);
        } else if (current instanceof Long) {
            setting.value = Long.parseLong(text);
        } else if (current instanceof Float) {
            setting.value = Float.parseFloat(text);
        } else if (current instanceof Double) {
            setting.value = Double.parseDouble(text);
        } else if (current instanceof Enum) {
            for (Object constant : ((Enum) current).getDeclaringClass().getEnumConstants()) {
                if (((Enum) constant).name().equalsIgnoreCase(text)) {
                    setting.value = constant;
                }
            }
        } else {
            setting.value = text;
        }
    }
}
