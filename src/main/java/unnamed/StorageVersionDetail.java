package unnamed;

import java.util.concurrent.Callable;

class StorageVersionDetail implements Callable {
    final WorldInfo levelData;

    StorageVersionDetail(WorldInfo data) {
        this.levelData = data;
    }

    /**
     * The storage format's id in hex; 19133 is the one AnvilSaveHandler writes.
     */
    public String describe() {
        String name = this.levelData.storageVersion == 19133 ? "Anvil" : "Unknown?";
        return String.format("0x%05X - %s", this.levelData.storageVersion, name);
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
