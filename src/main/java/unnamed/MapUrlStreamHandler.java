/*
 * URL handler that answers each openConnection with a new ResourceConnection built from itself,
 * the URL and the ResourceLocation given at construction.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class MapUrlStreamHandler extends URLStreamHandler {

    private final ResourceLocation owner;

    MapUrlStreamHandler(ResourceLocation location) {
        this.owner = location;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new ResourceConnection(this, url, this.owner);
    }
}
