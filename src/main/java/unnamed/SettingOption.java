package unnamed;

/** One child option of a {@link Setting}. */
public class SettingOption {
}
