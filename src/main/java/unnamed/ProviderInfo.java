/*
 * Callable returning the world's chunk provider description string, built anew on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class ProviderInfo implements Callable {
    final World provider;

    ProviderInfo(World provider) {
        this.provider = provider;
    }

    public String getInfo() {
        return this.provider.chunkProvider.makeString();
    }

    @Override
    public Object call() {
        return this.getInfo();
    }
}
