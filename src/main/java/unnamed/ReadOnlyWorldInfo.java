/*
 * Wraps another WorldInfo so that its values can be read but not changed through this object. Each
 * getter, and also copy and toCompound, forwards straight to the wrapped instance, so reads always
 * reflect that instance's current state. Each setter overridden here has an empty body and drops
 * its argument without throwing. Changes made directly on the wrapped instance still show through
 * this wrapper.
 */
package unnamed;

public class ReadOnlyWorldInfo extends WorldInfo
{
    /**
     * The WorldInfo wrapped by this ReadOnlyWorldInfo.
     */
    private final WorldInfo delegate;

    /**
     * Stores the given instance as it is rather than a copy, so later changes to it are seen by
     * every forwarding getter. Null is not rejected here, and the first forwarded call would then
     * throw NullPointerException.
     */
    public ReadOnlyWorldInfo(WorldInfo delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public NbtCompound copy()
    {
        return delegate.copy();
    }

    @Override
    public NbtCompound toCompound(NbtCompound fragment)
    {
        // The caller's fragment goes to the wrapped instance, so the written data holds that
        // instance's values. Nothing passed to the ignored setters here can appear in it.
        return delegate.toCompound(fragment);
    }

    @Override
    public long getSeed()
    {
        return delegate.getSeed();
    }

    @Override
    public int getSpawnX()
    {
        return delegate.getSpawnX();
    }

    @Override
    public int getSpawnY()
    {
        return delegate.getSpawnY();
    }

    @Override
    public int getSpawnZ()
    {
        return delegate.getSpawnZ();
    }

    @Override
    public long getTime()
    {
        return delegate.getTime();
    }

    @Override
    public long getDayTime()
    {
        return delegate.getDayTime();
    }

    @Override
    public long getSizeOnDisk()
    {
        return delegate.getSizeOnDisk();
    }

    /**
     * Returns whatever the wrapped instance returns; this wrapper does not stop changes made
     * through the returned compound.
     */
    @Override
    public NbtCompound getPlayer()
    {
        return delegate.getPlayer();
    }

    @Override
    public String getLevelName()
    {
        return delegate.getLevelName();
    }

    @Override
    public int getStorageVersion()
    {
        return delegate.getStorageVersion();
    }

    @Override
    public long getLastPlayed()
    {
        return delegate.getLastPlayed();
    }

    @Override
    public boolean isThundering()
    {
        return delegate.isThundering();
    }

    @Override
    public int getThunderTime()
    {
        return delegate.getThunderTime();
    }

    @Override
    public boolean isRaining()
    {
        return delegate.isRaining();
    }

    @Override
    public int getRainTime()
    {
        return delegate.getRainTime();
    }

    @Override
    public GameType getGameType()
    {
        return delegate.getGameType();
    }

    /**
     * From here on each setter is a no-op. Code written for a mutable WorldInfo runs unchanged,
     * but its writes are silently lost.
     */
    @Override
    public void setSpawnX(int spawnX)
    {
    }

    @Override
    public void setSpawnY(int spawnY)
    {
    }

    @Override
    public void setSpawnZ(int spawnZ)
    {
    }

    @Override
    public void setTime(long time)
    {
    }

    @Override
    public void setDayTime(long dayTime)
    {
    }

    /**
     * Ignored like the per-axis setters, so a following getSpawnX, getSpawnY or getSpawnZ still
     * reports the wrapped instance's spawn.
     */
    @Override
    public void setSpawn(BlockPos spawn)
    {
    }

    @Override
    public void setLevelName(String name)
    {
    }

    @Override
    public void setStorageVersion(int version)
    {
    }

    @Override
    public void setThundering(boolean thundering)
    {
    }

    @Override
    public void setThunderTime(int thunderTime)
    {
    }

    @Override
    public void setRaining(boolean raining)
    {
    }

    @Override
    public void setRainTime(int rainTime)
    {
    }

    @Override
    public boolean isMapFeatures()
    {
        return delegate.isMapFeatures();
    }

    @Override
    public boolean isHardcore()
    {
        return delegate.isHardcore();
    }

    @Override
    public WorldType getWorldType()
    {
        return delegate.getWorldType();
    }

    @Override
    public void setWorldType(WorldType worldType)
    {
    }

    @Override
    public boolean isAllowCommands()
    {
        return delegate.isAllowCommands();
    }

    @Override
    public void setAllowCommands(boolean enabled)
    {
    }

    @Override
    public boolean isInitialized()
    {
        return delegate.isInitialized();
    }

    @Override
    public void setInitialized(boolean initialized)
    {
    }

    /**
     * Returns the wrapped instance's result directly, so edits made through the returned GameRules
     * are not blocked by this wrapper.
     */
    @Override
    public GameRules getGameRules()
    {
        return delegate.getGameRules();
    }

    @Override
    public Difficulty getDifficulty()
    {
        return delegate.getDifficulty();
    }

    @Override
    public void setDifficulty(Difficulty difficulty)
    {
    }

    @Override
    public boolean isDifficultyLocked()
    {
        return delegate.isDifficultyLocked();
    }

    /**
     * The lock flag, like difficulty, stays as the wrapped instance holds it.
     */
    @Override
    public void setDifficultyLocked(boolean difficultyLocked)
    {
    }
}
