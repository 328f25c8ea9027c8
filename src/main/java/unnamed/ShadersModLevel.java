package unnamed;

import java.util.logging.Level;

/** A log level of the shader log, with the short name its records show. */
public class ShadersModLevel extends Level {
    public ShadersModLevel(String name, int value, String resourceBundleName) {
        super(name, value, resourceBundleName);
    }
}
