// Stand-in for the sound library's global configuration: the shared lock and the logger.
package paulscode.sound;

public class SoundSystemConfig {
    /**
     * Lock shared by everything that reads or changes the sound system's state.
     */
    public static final Object THREAD_SYNC = new Object();
    private static SoundSystemLogger logger;

    public static void setLogger(SoundSystemLogger value) {
        logger = value;
    }
}
