package unnamed;

/** A label in the add-on layer's settings list, under which {@link SettingEntry} rows sit. */
public class SettingLabel {
}
