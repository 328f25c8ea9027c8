package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A save in a folder of its own: level.dat holds the world's settings (under the key "Data"),
 * data/ the files of the named data, players/ the players' files. How chunks are stored is the
 * subclass's.
 */
public abstract class FolderSaveHandler implements SaveHandler {
    private final File worldDirectory;
    private final File playersDirectory;
    private final File mapDataDir;
    private final String saveDirectoryName;

    public FolderSaveHandler(File savesDirectory, String directoryName, boolean playersDirectory) {
        this.worldDirectory = new File(savesDirectory, directoryName);
        this.worldDirectory.mkdirs();
        this.playersDirectory = new File(this.worldDirectory, "players");
        this.mapDataDir = new File(this.worldDirectory, "data");
        this.mapDataDir.mkdirs();
        this.saveDirectoryName = directoryName;
        if (playersDirectory) {
            this.playersDirectory.mkdirs();
        }
    }

    public File getSaveFolder() {
        return this.worldDirectory;
    }

    @Override
    public File getFile() {
        return this.getSaveFolder();
    }

    @Override
    public String getNoneLabel() {
        return this.saveDirectoryName;
    }

    @Override
    public File getFile(String name) {
        return new File(this.mapDataDir, name + ".dat");
    }

    public abstract ChunkLoader getChunkLoader(WorldProvider provider);

    @Override
    public ChunkLoader createChunkStorage(WorldProvider provider) {
        return this.getChunkLoader(provider);
    }

    /**
     * Reads level.dat; null if there is none or it cannot be read.
     */
    @Override
    public WorldInfo getWorldInfo() {
        File file = new File(this.worldDirectory, "level.dat");
        if (file.exists()) {
            try {
                return new WorldInfo(NbtIo.read(new FileInputStream(file)).getCompound("Data"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void saveWorldInfo(WorldInfo info, NbtCompound playerData) {
        this.writeLevel(info.toCompound(playerData));
    }

    /**
     * Writes level.dat with the player data the world info holds.
     */
    @Override
    public void saveWorldInfo(WorldInfo info) {
        this.writeLevel(info.copy());
    }

    private void writeLevel(NbtCompound data) {
        NbtCompound root = new NbtCompound();
        root.setTag("Data", data);
        try {
            NbtIo.write(root, new FileOutputStream(new File(this.worldDirectory, "level.dat")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChunkProvider getChunkProvider() {
        return null;
    }

    @Override
    public void flush() {
        this.clearCache();
    }

    @Override
    public void clearCache() {
        RegionFileCache.closeAll();
    }
}
