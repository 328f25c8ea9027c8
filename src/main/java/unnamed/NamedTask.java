/*
 * Callable that describes a particle: call returns the wrapped particle's toString text through
 * getDescription.
 */
package unnamed;

import java.util.concurrent.Callable;

class NamedTask implements Callable {

    final ParticleManager ordinalMap;
    private final Particle task;

    NamedTask(ParticleManager ordinalMap, Particle task) {
        this.ordinalMap = ordinalMap;
        this.task = task;
    }

    public String getDescription() {
        return this.task.toString();
    }

    @Override
    public Object call() {
        return getDescription();
    }
}
