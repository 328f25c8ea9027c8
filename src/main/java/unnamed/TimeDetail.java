/*
 * Supplies the world's game time and day time as text through a Callable, for example "1200 game
 * time, 600 day time".
 */
package unnamed;

import java.util.concurrent.Callable;

class TimeDetail implements Callable {
    final WorldInfo levelData;

    TimeDetail(WorldInfo data) {
        this.levelData = data;
    }

    public String describe() {
        return String.format("%d game time, %d day time", this.levelData.time, this.levelData.dayTime);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
