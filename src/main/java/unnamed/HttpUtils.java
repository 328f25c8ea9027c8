package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Requests over HTTP, through java.net.
 */
public class HttpUtils {
    private static final Logger LOGGER = LogManager.getLogger();

    /** The body of the answer to the URL, fetched through the proxy; an answer that is an error throws. */
    public static byte[] get(String url, Proxy proxy) throws IOException {
        URLConnection connection = new URL(url).openConnection(proxy);
        try (InputStream in = connection.getInputStream()) {
            return IOUtils.toByteArray(in);
        }
    }

    /**
     * Posts the data as a form and returns the text of the answer; when the post fails the text is
     * empty, and the failure is logged unless quiet.
     */
    public static String post(URL url, Map data, boolean quiet) {
        try {
            StringBuilder form = new StringBuilder();
            for (Object key : data.keySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8"));
            }
            URLConnection connection = url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            if (!quiet) {
                LOGGER.error("Could not post to " + url, e);
            }
            return "";
        }
    }
}
