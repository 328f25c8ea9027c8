package unnamed;

/**
 * The setting the TabGui's settings list rotates when the selected row holds a mode setting: its
 * value goes from first to second to third and back to first.
 */
public class ModeCycler {
    private static final ModeCycler INSTANCE = new ModeCycler();

    public Setting<SettingsListRenderer> setting;
    public SettingsListRenderer first;
    public SettingsListRenderer second;
    public SettingsListRenderer third;

    public static ModeCycler getInstance() {
        return INSTANCE;
    }
}
