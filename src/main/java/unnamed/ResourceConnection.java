/*
 * URLConnection that streams a fixed ResourceLocation from the game client's resource manager, so
 * URL readers can load game resources.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ResourceConnection
extends URLConnection {
    final MapUrlStreamHandler owner;
    private final ResourceLocation key;
    
    ResourceConnection(MapUrlStreamHandler handler, URL url, ResourceLocation key) {
        super(url);
        this.owner = handler;
        this.key = key;
    }
    
    /**
     * No-op, because the lookup happens on each getInputStream call.
     */
    @Override
    public void connect() {
    }
    
    @Override
    public InputStream getInputStream() {
        return GameClient.getInstance().getResourceManager().getResource(this.key).getInputStream();
    }
}
