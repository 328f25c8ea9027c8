package unnamed;

import java.util.concurrent.Callable;

class SeedDetail implements Callable {
    final WorldInfo levelData;

    SeedDetail(WorldInfo data) {
        this.levelData = data;
    }

    public String describe() {
        return String.valueOf(this.levelData.getSeed());
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
