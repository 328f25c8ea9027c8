package unnamed;

import java.util.concurrent.Callable;

class GameModeDetail implements Callable {
    final WorldInfo levelData;

    GameModeDetail(WorldInfo data) {
        this.levelData = data;
    }

    public String describe() {
        return String.format("Game mode: %s (ID %d). Hardcore: %b. Cheats: %b", this.levelData.gameType.getName(),
                this.levelData.gameType.getId(), this.levelData.hardcore, this.levelData.allowCommands);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
