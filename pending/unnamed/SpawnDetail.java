package unnamed;

import java.util.concurrent.Callable;

class SpawnDetail implements Callable {
    final LevelData levelData;

    SpawnDetail(LevelData data) {
        this.levelData = data;
    }

    /**
     * DetailFormatter decides how the spawn coordinates are rendered; fields are read at each
     * call.
     */
    public String describe() {
        return DetailFormatter.format(this.levelData.spawnX, this.levelData.spawnY, this.levelData.spawnZ);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
