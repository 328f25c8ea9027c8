package unnamed;

import com.google.common.collect.Maps;

import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Collects usage statistics for its owner and sends them to a statistics server. The data sent
 * the first time also carries the static data.
 */
public class Snooper {
    final Map<String, Object> data = Maps.newHashMap();
    final Map<String, Object> staticData = Maps.newHashMap();
    /** A random token that tells this client's reports apart. */
    final String token = UUID.randomUUID().toString();
    final URL url;
    final SnooperInfoProvider owner;
    /** Guards the data while it is changed or copied. */
    final Object lock = new Object();
    /** How many reports have been made. */
    int counter;

    public Snooper(SnooperInfoProvider owner, URL url) {
        this.owner = owner;
        this.url = url;
    }

    /** The number of the report being made, counting on from 0. */
    static int getCount(Snooper snooper) {
        return snooper.counter++;
    }
}
