/*
 * Callable whose call returns the fixed text "Client (map_client.txt)"; the GameClient passed in
 * is kept but never read.
 */
package unnamed;

import java.util.concurrent.Callable;

class MapClientDescription implements Callable {

    final GameClient owner;

    MapClientDescription(GameClient theMinecraft) {
        this.owner = theMinecraft;
    }

    public String describe() {
        return "Client (map_client.txt)";
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
