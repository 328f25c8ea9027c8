/*
 * Supplies, as a Callable, the canonical class name of the screen the owner's target is currently
 * showing.
 */
package unnamed;

import java.util.concurrent.Callable;

class CanonicalNameCallable implements Callable
{
    final ScaledDisplay owner;
    
    CanonicalNameCallable(final ScaledDisplay scaleInfo) {
        this.owner = scaleInfo;
    }
    
    public String describe() {
        // getCanonicalName returns null for anonymous or local classes, so the result can be null.
        return this.owner.target.currentScreen.getClass().getCanonicalName();
    }
    
    @Override
    public Object call() {
        return this.describe();
    }
}
