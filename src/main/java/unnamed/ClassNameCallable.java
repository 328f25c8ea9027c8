/*
 * Callable that reports the canonical class name of the owning client's current screen.
 */
package unnamed;

import java.util.concurrent.Callable;

class ClassNameCallable
implements Callable {
    final GameClient owner;

    ClassNameCallable(GameClient owner) {
        this.owner = owner;
    }

    public String breakClassName() {
        // Fails with NullPointerException when currentScreen is null.
        return this.owner.currentScreen.getClass().getCanonicalName();
    }
    
    @Override
    public Object call() {
        return this.breakClassName();
    }
}
