/*
 * Returns the string form of the given entity's passenger field, read each time call runs rather
 * than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class PassengerCallable implements Callable {
    
    final Entity owner;

    PassengerCallable(Entity entity) {
        this.owner = entity;
    }

    public String describe() {
        return this.owner.passenger.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
