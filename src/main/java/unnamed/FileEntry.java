package unnamed;

/**
 * One line of the text store: a name, a value and an optional third field ("" when absent).
 */
public class FileEntry {
    private final String name;
    private final String value;
    private final String extra;

    public FileEntry(String name, String value) {
        this(name, value, "");
    }

    public FileEntry(String name, String value, String extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getExtra() {
        return this.extra;
    }
}
