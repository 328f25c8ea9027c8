/*
 * Folder-based save handler that chooses a chunk loader folder per dimension and stamps a storage
 * version before world info is saved. Nether and end providers get their own subfolders under the
 * save folder, and any other provider uses the save folder itself. Flushing drains the shared task
 * queue before cached region files are closed.
 */
package unnamed;

import java.io.File;

public class AnvilSaveHandler extends FolderSaveHandler {

    public AnvilSaveHandler(File savePath, String dirName, boolean playersDirectory) {
        super(savePath, dirName, playersDirectory);
    }

    @Override
    public ChunkLoader getChunkLoader(WorldProvider provider) {
        File dir = getSaveFolder();

        // mkdirs runs on every call and leaves a folder that already exists as it is.
        if (provider instanceof NetherProvider) {
            File netherDir = new File(dir, "DIM-1");
            netherDir.mkdirs();

            return new AnvilChunkLoader(netherDir);
        } else if (provider instanceof EndDimensionProvider) {
            File endDir = new File(dir, "DIM1");
            endDir.mkdirs();

            return new AnvilChunkLoader(endDir);
        }

        return new AnvilChunkLoader(dir);
    }

    @Override
    public void saveWorldInfo(WorldInfo info, NbtCompound data) {
        // The version is set on info before the superclass saves it, so the saved data carries it.
        info.setStorageVersion(19133);
        super.saveWorldInfo(info, data);
    }

    @Override
    public void flush() {
        // Queued tasks are drained before region files close; an interrupt is only printed, and
        // closing still happens.
        try {
            TaskQueue.getInstance().flush();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Close all cached region files
        RegionFileCache.closeAll();
    }
}
