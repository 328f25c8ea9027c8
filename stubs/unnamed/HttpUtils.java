// Stand-in for HTTP requests: this build has no network access, so every fetch fails and nothing is sent or downloaded.
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    public static byte[] get(String url, Proxy proxy) throws IOException {
        throw new IOException("No network access: " + url + " was not downloaded");
    }

    /** Nothing is sent; there is no answer, so the text is empty. */
    public static String post(URL url, Map data, boolean quiet) {
        return "";
    }
}
