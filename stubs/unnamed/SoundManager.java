// Stand-in for the sound manager: it accepts play calls and plays nothing; the volumes stay in the options.
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.MarkerManager;

public class SoundManager {
    static final Logger LOGGER = LogManager.getLogger();
    static final org.apache.logging.log4j.Marker TAG = MarkerManager.getMarker("SOUNDS");
    /** The entry a sound name with nothing behind it plays: silent, at pitch and volume 0. */
    public static final Marker EMPTY = new Marker(new ResourceLocation("meta:missing_sound"), 0.0D, 0.0D, false);
    /** The options that hold the volume of each sound category. */
    final GameSettings options;
    /** The sound system, once SoundStarter has built it. */
    SoundSystemProxy soundSystem;
    boolean loaded;
    /** The sound events by name. */
    final java.util.Map<ResourceLocation, WeightedEntryGroup> registry = new java.util.HashMap<ResourceLocation, WeightedEntryGroup>();

    public SoundManager(GameSettings options) {
        this.options = options;
    }

    public void play(ShapeBounds sound) {
    }
}
