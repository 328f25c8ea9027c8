package unnamed;

import java.util.concurrent.Callable;

class WeatherDetail implements Callable {
    final WorldInfo levelData;

    WeatherDetail(WorldInfo data) {
        this.levelData = data;
    }

    public String describe() {
        return String.format("Rain time: %d (now: %b), thunder time: %d (now: %b)", this.levelData.rainTime,
                this.levelData.raining, this.levelData.thunderTime, this.levelData.thundering);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
