/*
 * Implements SaveHandler with no storage behind it. Every lookup of world info, chunk storage,
 * chunk provider or file returns null, and every save, flush and cache-clear call does nothing.
 * The only non-null result is the fixed label "none" from getNoneLabel.
 */
package unnamed;

import java.io.File;

public class EmptySaveHandler implements SaveHandler
{
    @Override
    public WorldInfo getWorldInfo()
    {
        return null;
    }

    @Override
    public void flush()
    {

    }

    @Override
    public ChunkLoader createChunkStorage(WorldProvider worldProvider)
    {
        return null;
    }

    @Override
    public void saveWorldInfo(WorldInfo worldInfo, NbtCompound data)
    {

    }

    @Override
    public void saveWorldInfo(WorldInfo worldInfo)
    {

    }

    @Override
    public ChunkProvider getChunkProvider()
    {
        return null;
    }

    @Override
    public void clearCache()
    {

    }

    @Override
    public File getFile(String name)
    {
        return null;
    }

    @Override
    public String getNoneLabel()
    {
        return "none";
    }

    @Override
    public File getFile()
    {
        return null;
    }
}
