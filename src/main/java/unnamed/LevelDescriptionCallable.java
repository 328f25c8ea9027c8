/*
 * Builds a one-line text for a WorldInfo from its generator type's id, name and version plus its
 * mapFeatures flag, and returns it from call().
 */
package unnamed;

import java.util.concurrent.Callable;

class LevelDescriptionCallable implements Callable {
    final WorldInfo owner;

    LevelDescriptionCallable(WorldInfo levelInfo) {
        this.owner = levelInfo;
    }

    public String describe() {
        // The id is zero-padded to two digits, so id 1 gives "ID 01".
        return String.format("ID %02d - %s, ver %d. Features enabled: %b", new Object[]{ Integer.valueOf(this.owner.generatorType.getId()), 
            this.owner.generatorType.getName(), Integer.valueOf(this.owner.generatorType.getVersion()), 
            Boolean.valueOf(this.owner.mapFeatures) });
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
