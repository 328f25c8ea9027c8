package unnamed;

import java.io.File;

/**
 * Where a world is kept: its folder, its level.dat, its chunks and the files of its named data.
 */
public interface SaveHandler {
    /**
     * The world's settings read from its level.dat, or null if there is none.
     */
    WorldInfo getWorldInfo();

    /**
     * Writes out what is still waiting to be saved.
     */
    void flush();

    ChunkLoader createChunkStorage(WorldProvider provider);

    /**
     * Writes the level.dat with the player data given (null for none).
     */
    void saveWorldInfo(WorldInfo info, NbtCompound playerData);

    void saveWorldInfo(WorldInfo info);

    /**
     * A chunk provider the save keeps of its own, or null where chunks are read through the
     * chunk loader.
     */
    ChunkProvider getChunkProvider();

    /**
     * Drops the open files the save keeps.
     */
    void clearCache();

    /**
     * The file the named data (maps, villages ...) is saved in.
     */
    File getFile(String name);

    /**
     * The name of the world's folder.
     */
    String getNoneLabel();

    /**
     * The world's folder.
     */
    File getFile();

    /**
     * Throws when another process or handler has taken the save since this handler did. A save
     * that keeps no files has nothing to check.
     */
    default void checkSessionLock() throws LoadException {
    }

    /**
     * Writes the player's data to the save; a save that keeps no files writes nothing.
     */
    default void writePlayerData(Player player) {
    }

    /**
     * Loads the player's saved data into it; the data read, or null when there is none.
     */
    default NbtCompound readPlayerData(Player player) {
        return null;
    }
}
