package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A save in a folder of its own: level.dat holds the world's settings (under the key "Data"),
 * data/ the files of the named data, players/ the players' files (players/&lt;uuid&gt;.dat), and
 * session.lock the time this handler took the save, which a later handler of the same folder
 * overwrites. How chunks are stored is the subclass's.
 */
public abstract class FolderSaveHandler implements SaveHandler, NbtSerializable {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File worldDirectory;
    private final File playersDirectory;
    private final File mapDataDir;
    private final long initializationTime = ToolBox.getTimeMillis();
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
        this.setSessionLock();
    }

    private void setSessionLock() {
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(new File(this.worldDirectory, "session.lock")))) {
            output.writeLong(this.initializationTime);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to check session lock, aborting");
        }
    }

    /**
     * Throws when another handler has taken the save since this one did.
     */
    @Override
    public void checkSessionLock() throws LoadException {
        try (DataInputStream input = new DataInputStream(new FileInputStream(new File(this.worldDirectory, "session.lock")))) {
            if (input.readLong() != this.initializationTime) {
                throw new LoadException("The save is being accessed from another location, aborting");
            }
        } catch (IOException e) {
            throw new LoadException("Failed to check session lock, aborting");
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

    private File getPlayerFile(Player player, String suffix) {
        return new File(this.playersDirectory, player.getUniqueID().toString() + suffix);
    }

    /**
     * Writes the player's data to players/&lt;uuid&gt;.dat, through a temporary file that then
     * takes the old file's place.
     */
    @Override
    public void writePlayerData(Player player) {
        try {
            NbtCompound tag = new NbtCompound();
            player.writeToNBT(tag);
            File temp = this.getPlayerFile(player, ".dat.tmp");
            File file = this.getPlayerFile(player, ".dat");
            NbtIo.write(tag, new FileOutputStream(temp));
            if (file.exists()) {
                file.delete();
            }
            temp.renameTo(file);
        } catch (Exception e) {
            LOGGER.warn("Failed to save player data for " + player.getName());
        }
    }

    /**
     * Loads the player from players/&lt;uuid&gt;.dat; the data read, or null when the player has
     * none (then the player is left as it is).
     */
    @Override
    public NbtCompound readPlayerData(Player player) {
        NbtCompound tag = null;
        try {
            File file = this.getPlayerFile(player, ".dat");
            if (file.isFile()) {
                tag = NbtIo.read(new FileInputStream(file));
            }
        } catch (Exception e) {
            LOGGER.warn("Failed to load player data for " + player.getName());
        }
        if (tag != null) {
            player.readFromNBT(tag);
        }
        return tag;
    }

    /** The uuids of the players whose data is saved. */
    public String[] getAvailablePlayerDat() {
        String[] names = this.playersDirectory.list();
        if (names == null) {
            names = new String[0];
        }
        for (int i = 0; i < names.length; ++i) {
            if (names[i].endsWith(".dat")) {
                names[i] = names[i].substring(0, names[i].length() - 4);
            }
        }
        return names;
    }

    @Override
    public void write(Player player) {
        this.writePlayerData(player);
    }

    @Override
    public NbtCompound create(Player player) {
        return this.readPlayerData(player);
    }

    @Override
    public String[] getTagKeys() {
        return this.getAvailablePlayerDat();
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
