package unnamed;

import java.io.InputStream;

/**
 * A resource with a location and a name that can be opened as a stream.
 */
public interface ResourceFile {

    ResourcePath getLocation();

    InputStream openStream();

    boolean exists();

    ResourceMetadata resolve(String key);

    String getName();
}
