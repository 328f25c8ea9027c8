package unnamed;

import java.io.InputStream;

/** A named source of resources read by path, closed when it is no longer used. */
public interface ResourceStreamProvider {
    void close();

    /** The resource at the path, or null when there is none. */
    InputStream getResourceStream(String name);

    String getPackName();
}
