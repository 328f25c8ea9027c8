/*
 * Returns the string form of the given entity's vehicle field, read each time call runs rather
 * than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class VehicleCallable implements Callable {
    
    final Entity owner;

    VehicleCallable(Entity entity) {
        this.owner = entity;
    }

    public String describe() {
        return this.owner.vehicle.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
