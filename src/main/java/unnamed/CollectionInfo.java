/*
 * Callable that reports the world's loaded entity count and list, as "2 total; [...]", rebuilt on
 * every call.
 */
package unnamed;

import java.util.concurrent.Callable;

class CollectionInfo implements Callable {
    final World provider;

    CollectionInfo(World provider) {
        this.provider = provider;
    }

    public String getInfo() {
        return String.valueOf(this.provider.loadedEntityList.size()) + " total; " + this.provider.loadedEntityList.toString();
    }

    @Override
    public Object call() {
        return this.getInfo();
    }
}
