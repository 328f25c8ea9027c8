// Stand-in for HTTP downloads: this build has no network access, so every fetch fails and nothing is downloaded.
package unnamed;

import java.io.IOException;
import java.net.Proxy;

public class HttpUtils {
    public static byte[] get(String url, Proxy proxy) throws IOException {
        throw new IOException("No network access: " + url + " was not downloaded");
    }
}
