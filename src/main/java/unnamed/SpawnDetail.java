/*
 * Supplies the world spawn coordinates as a Callable, formatted by ReportSection.format; call
 * returns the same text as describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class SpawnDetail implements Callable {
    final WorldInfo levelData;

    SpawnDetail(WorldInfo data) {
        this.levelData = data;
    }

    public String describe() {
        return ReportSection.format(this.levelData.spawnX, this.levelData.spawnY, this.levelData.spawnZ);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
