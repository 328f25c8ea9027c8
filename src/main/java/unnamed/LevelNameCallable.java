/*
 * Returns the owning WorldInfo's generatorOptions string from call(), read when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class LevelNameCallable implements Callable {
    final WorldInfo owner;

    LevelNameCallable(WorldInfo levelInfo) {
        this.owner = levelInfo;
    }

    public String getName() {
        return this.owner.generatorOptions;
    }

    @Override
    public Object call() {
        return this.getName();
    }
}
