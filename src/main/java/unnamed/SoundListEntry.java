package unnamed;

/**
 * One entry of a sound list: the path of the sound it names, under the list's domain.
 */
public class SoundListEntry {
    private final String path;

    public SoundListEntry(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
