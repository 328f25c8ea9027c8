package unnamed;

import java.util.HashMap;

/**
 * Stores the outcome of a request in a shared map and wakes threads waiting on it.
 */
class MapResultCallback
implements Callback {
    private final HashMap results;

    MapResultCallback(HashMap map) {
        this.results = map;
    }

    @Override
    public void onSuccess(Request request, Response response) {
        HashMap hashMap = this.results;
        // Writing and notifying under the map's lock lets threads waiting on this map see the
        // stored result when woken.
        synchronized (hashMap) {
            this.results.put("Response", response);
            this.results.notifyAll();
        }
    }

    @Override
    public void onFailure(Request request, Exception error) {
        HashMap hashMap = this.results;
        synchronized (hashMap) {
            // A separate key tells waiters which outcome arrived.
            this.results.put("Exception", error);
            this.results.notifyAll();
        }
    }
}
