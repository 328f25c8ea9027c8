/*
 * Crash-report style Callable that yields "Yes" or "No" from the owning client's gameSettings.demo
 * flag; call delegates to describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class DemoStatus implements Callable {

    final GameClient owner;

    DemoStatus(GameClient theMinecraft) {
        this.owner = theMinecraft;
    }

    public String describe() {
        return this.owner.gameSettings.demo ? "Yes" : "No";
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
