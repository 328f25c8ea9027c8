package unnamed;

import java.io.File;

/**
 * First step of {@link Launcher#start()}: makes the client's folder inside the game folder, where
 * the config files live.
 */
public class Initializer {
    public static final Initializer instance = new Initializer();

    public void init() {
        ConfigFile.directory = new File(GameClient.getInstance().gameDir, Launcher.getAppName());
        ConfigFile.directory.mkdirs();
    }
}
