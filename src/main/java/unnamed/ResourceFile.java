/*
 * Readable resource with a location, a name, an existence check and metadata lookup; both stream
 * getters delegate to openStream.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceFile {

    ResourceLocation getLocation();

    InputStream openStream();

    default InputStream getStream() { return this.openStream(); }

    default InputStream getInputStream() { return this.openStream(); }

    boolean exists();

    MetadataSection resolve(String key);

    String getName();
}
