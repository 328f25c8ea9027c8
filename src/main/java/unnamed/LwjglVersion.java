/*
 * Callable whose call returns the LWJGL version string from Sys.getVersion; the stored GameClient
 * is never read.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

class LwjglVersion implements Callable {

    final GameClient owner;

    LwjglVersion(GameClient theMinecraft) {
        this.owner = theMinecraft;
    }

    public String describe() {
        return Sys.getVersion();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
