/*
 * Timer job that, when the owner allows it, posts a copy of the snooper's data with its count and
 * token to the snooper's URL.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.TimerTask;

class SnooperTask extends TimerTask {
    final Snooper snooper;

    SnooperTask(Snooper snooper1) {
        super();
        snooper = snooper1;
    }

    @Override
    public void run() {
        if (snooper.owner.isSnooperEnabled()) {
            HashMap hashmap;
            // The map is copied under the snooper's lock, so the HTTP post runs outside it.
            synchronized (snooper.lock) {
                hashmap = Maps.newHashMap(snooper.data);
                // Static data is added only while the counter is 0.
                if (snooper.counter == 0) {
                    hashmap.putAll(snooper.staticData);
                }
                hashmap.put("snooper_count", Snooper.getCount(snooper));
                hashmap.put("snooper_token", snooper.token);
            }
            HttpUtils.post(snooper.url, hashmap, true);
        }
    }
}
