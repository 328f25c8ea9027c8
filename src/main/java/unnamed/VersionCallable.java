/*
 * A Callable whose call returns the fixed version string from getVersion. Its constructor only
 * stores the given game.
 */
package unnamed;

import java.util.concurrent.Callable;

class VersionCallable implements Callable {
    final GameClient2 outer;
    
    VersionCallable(final GameClient2 game) {
        this.outer = game;
    }
    
    public String getVersion() {
        return "1.8";
    }

    @Override
    public Object call() {
        return this.getVersion();
    }
}
