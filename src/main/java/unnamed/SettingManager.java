package unnamed;

import java.util.ArrayList;

/**
 * Every setting built so far, in the order they were built; the config files save and load them
 * by module and name.
 */
public class SettingManager {
    public static ArrayList<Setting> commands = new ArrayList<>();
}
