/*
 * Holds a world's saved level settings (seed, generator, spawn point, clocks, weather, game mode,
 * rules, difficulty and border) and moves them to and from an NbtCompound. The NBT constructor
 * reads each key and falls back to a default when a key is absent. writeData is the single writer
 * behind both copy and toCompound, so the keys it writes must stay in step with the keys the
 * constructor reads. A new world is built from a WorldConfig, the copy constructor duplicates
 * another instance, and writeProperties hands a summary to a report section.
 */
package unnamed;

public class WorldInfo
{
    /**
     * Applied only by the WorldConfig constructor; loaded data with no Difficulty key leaves
     * difficulty null instead.
     */
    public static final Difficulty defaultDifficulty = Difficulty.NORMAL;
    
    private long seed;
    /**
     * Replaced on load only when generatorName is present, and an unknown name still falls back to
     * DEFAULT.
     */
    WorldType generatorType = WorldType.DEFAULT;
    String generatorOptions = "";
    int spawnX;
    int spawnY;
    int spawnZ;
    /**
     * dayTime is kept apart from time, but data without a DayTime key starts it equal to time.
     */
    long time;
    long dayTime;
    /**
     * Only read and returned; writeData stamps the current clock instead of writing this value.
     */
    private long lastPlayed;
    private long sizeOnDisk;
    /**
     * Kept whole and written back under Player; the dimension field is read from inside it.
     */
    private NbtCompound player;
    int dimension;
    private String levelName;
    int storageVersion;
    private int clearWeatherTime;
    boolean raining;
    int rainTime;
    boolean thundering;
    int thunderTime;
    GameType gameType;
    boolean mapFeatures;
    boolean hardcore;
    boolean allowCommands;
    /**
     * Starts false for a world built from WorldConfig; loaded data without the key is treated as
     * true.
     */
    private boolean initialized;
    /**
     * Each instance has its own rules object, except after the copy constructor, which shares the
     * source's object.
     */
    private GameRules gameRules = new GameRules();
    /**
     * May be null, in which case writeData leaves out the Difficulty key.
     */
    private Difficulty difficulty;
    private boolean difficultyLocked;
    /**
     * These initial values stay in force for each Border key missing from loaded data, and for
     * every world built from WorldConfig.
     */
    private double borderCenterX = 0.0D;
    private double borderCenterZ = 0.0D;
    private double borderSize = 6.0E7D;
    /**
     * The lerp time and target are stored and saved exactly as given; nothing in this class
     * advances them.
     */
    private long borderSizeLerpTime = 0L;
    private double borderSizeLerpTarget = 0.0D;
    private double borderSafeZone = 5.0D;
    private double borderDamagePerBlock = 0.2D;
    private int borderWarningBlocks = 5;
    private int borderWarningTime = 15;

    /**
     * Leaves every field at its initializer, so gameType, levelName and difficulty stay null until
     * a subclass sets them.
     */
    protected WorldInfo() {}
    
    /**
     * Each key that has a fallback is checked with hasKey and the expected tag type before it is
     * read, so an absent or mistyped key keeps the default chosen below.
     */
    public WorldInfo(NbtCompound nbt)
    {
        seed = nbt.getLong("RandomSeed");
        
        if (nbt.hasKey("generatorName", 8))
        {
            generatorType = WorldType.byName(nbt.getString("generatorName"));
            
            if (generatorType == null)
                generatorType = WorldType.DEFAULT;
            else if (generatorType.isVersioned())
            {
                // A versioned generator with no generatorVersion key is treated as version 0; for
                // example, a present generatorName with no version gives withVersion(0).
                int i = 0;
                
                if (nbt.hasKey("generatorVersion", 99))
                    i = nbt.getInt("generatorVersion");
                
                generatorType = generatorType.withVersion(i);
            }
            // Read only inside this branch, so data without generatorName also keeps the initial
            // options even if generatorOptions is present.
            if (nbt.hasKey("generatorOptions", 8))
                this.generatorOptions = nbt.getString("generatorOptions");
        }
        gameType = GameType.byId(nbt.getInt("GameType"));
        
        // A missing MapFeatures key turns structures on.
        if (nbt.hasKey("MapFeatures", 99))
            mapFeatures = nbt.getBoolean("MapFeatures");
        else
            mapFeatures = true;
        
        spawnX = nbt.getInt("SpawnX");
        spawnY = nbt.getInt("SpawnY");
        spawnZ = nbt.getInt("SpawnZ");
        time = nbt.getLong("Time");
        
        if (nbt.hasKey("DayTime", 99))
            dayTime = nbt.getLong("DayTime");
        else
            dayTime = time;
        
        lastPlayed = nbt.getLong("LastPlayed");
        sizeOnDisk = nbt.getLong("SizeOnDisk");
        levelName = nbt.getString("LevelName");
        storageVersion = nbt.getInt("version");
        clearWeatherTime = nbt.getInt("clearWeatherTime");
        rainTime = nbt.getInt("rainTime");
        raining = nbt.getBoolean("raining");
        thunderTime = nbt.getInt("thunderTime");
        thundering = nbt.getBoolean("thundering");
        hardcore = nbt.getBoolean("hardcore");
        
        // Data that lacks the flag is taken as already set up; only a world built from WorldConfig
        // starts false.
        if (nbt.hasKey("initialized", 99))
            initialized = nbt.getBoolean("initialized");
        else
            initialized = true;
        
        // Without an allowCommands key, commands follow the game mode and are true only for
        // CREATIVE, which is why gameType must be read before this step.
        if (nbt.hasKey("allowCommands", 99))
            allowCommands = nbt.getBoolean("allowCommands");
        else
            allowCommands = gameType == GameType.CREATIVE;
        
        // dimension is set only from inside the Player compound; without one it stays 0.
        if (nbt.hasKey("Player", 10))
        {
            player = nbt.getCompound("Player");
            dimension = player.getInt("Dimension");
        }
        if (nbt.hasKey("GameRules", 10))
            gameRules.readFrom(nbt.getCompound("GameRules"));
        
        // An absent Difficulty key leaves the field null, not defaultDifficulty.
        if (nbt.hasKey("Difficulty", 99))
            difficulty = Difficulty.byId(nbt.getByte("Difficulty"));
        
        if (nbt.hasKey("DifficultyLocked", 1))
            difficultyLocked = nbt.getBoolean("DifficultyLocked");
        
        if (nbt.hasKey("BorderCenterX", 99))
            borderCenterX = nbt.getDouble("BorderCenterX");
        
        if (nbt.hasKey("BorderCenterZ", 99))
            borderCenterZ = nbt.getDouble("BorderCenterZ");
        
        if (nbt.hasKey("BorderSize", 99))
            borderSize = nbt.getDouble("BorderSize");
        
        if (nbt.hasKey("BorderSizeLerpTime", 99))
            borderSizeLerpTime = nbt.getLong("BorderSizeLerpTime");
        
        if (nbt.hasKey("BorderSizeLerpTarget", 99))
            borderSizeLerpTarget = nbt.getDouble("BorderSizeLerpTarget");
        
        if (nbt.hasKey("BorderSafeZone", 99))
            borderSafeZone = nbt.getDouble("BorderSafeZone");
        
        if (nbt.hasKey("BorderDamagePerBlock", 99))
            borderDamagePerBlock = nbt.getDouble("BorderDamagePerBlock");
        
        if (nbt.hasKey("BorderWarningBlocks", 99))
            borderWarningBlocks = nbt.getInt("BorderWarningBlocks");
        
        if (nbt.hasKey("BorderWarningTime", 99))
            borderWarningTime = nbt.getInt("BorderWarningTime");
    }
    
    /**
     * Fields that copyFrom does not set, such as spawn, times and weather, stay zero or false, the
     * border fields keep their initializers, and player stays null.
     */
    public WorldInfo(WorldConfig settings, String name)
    {
        copyFrom(settings);
        this.levelName = name;
        difficulty = defaultDifficulty;
        // The only path that starts a world uninitialized.
        initialized = false;
    }
    
    /**
     * Overwrites only the seven settings-driven fields; spawn, time, difficulty, rules and border
     * are left alone, so this can also refresh an existing instance.
     */
    public void copyFrom(WorldConfig settings)
    {
        seed = settings.getSeed();
        gameType = settings.getGameType();
        mapFeatures = settings.isMapFeatures();
        hardcore = settings.isHardcore();
        generatorType = settings.getWorldType();
        generatorOptions = settings.getGeneratorOptions();
        allowCommands = settings.isAllowCommands();
    }
    
    /**
     * Field-by-field copy in which player and gameRules are assigned by reference, so both
     * instances share those objects and a change made through one shows in the other.
     */
    public WorldInfo(WorldInfo info)
    {
        seed = info.seed;
        generatorType = info.generatorType;
        generatorOptions = info.generatorOptions;
        gameType = info.gameType;
        mapFeatures = info.mapFeatures;
        spawnX = info.spawnX;
        spawnY = info.spawnY;
        spawnZ = info.spawnZ;
        time = info.time;
        dayTime = info.dayTime;
        lastPlayed = info.lastPlayed;
        sizeOnDisk = info.sizeOnDisk;
        player = info.player;
        dimension = info.dimension;
        levelName = info.levelName;
        storageVersion = info.storageVersion;
        rainTime = info.rainTime;
        raining = info.raining;
        thunderTime = info.thunderTime;
        thundering = info.thundering;
        hardcore = info.hardcore;
        allowCommands = info.allowCommands;
        initialized = info.initialized;
        gameRules = info.gameRules;
        difficulty = info.difficulty;
        difficultyLocked = info.difficultyLocked;
        borderCenterX = info.borderCenterX;
        borderCenterZ = info.borderCenterZ;
        borderSize = info.borderSize;
        borderSizeLerpTime = info.borderSizeLerpTime;
        borderSizeLerpTarget = info.borderSizeLerpTarget;
        borderSafeZone = info.borderSafeZone;
        borderDamagePerBlock = info.borderDamagePerBlock;
        borderWarningBlocks = info.borderWarningBlocks;
        borderWarningTime = info.borderWarningTime;
    }
    
    /**
     * Serializes with this instance's own player compound; toCompound lets the caller supply a
     * different one or null.
     */
    public NbtCompound copy()
    {
        NbtCompound nbt = new NbtCompound();
        writeData(nbt, player);
        return nbt;
    }
    
    /**
     * Passing null leaves out the Player key, so dimension reads back as 0 from the result.
     */
    public NbtCompound toCompound(NbtCompound player)
    {
        NbtCompound nbt = new NbtCompound();
        writeData(nbt, player);
        return nbt;
    }
    
    /**
     * Throws NullPointerException if generatorType or gameType is null, because their getters are
     * called unconditionally.
     */
    private void writeData(NbtCompound nbt, NbtCompound player)
    {
        nbt.putLong("RandomSeed", seed);
        nbt.putString("generatorName", generatorType.getName());
        nbt.putInt("generatorVersion", generatorType.getVersion());
        nbt.putString("generatorOptions", generatorOptions);
        nbt.putInt("GameType", gameType.getId());
        nbt.putBoolean("MapFeatures", mapFeatures);
        nbt.putInt("SpawnX", spawnX);
        nbt.putInt("SpawnY", spawnY);
        nbt.putInt("SpawnZ", spawnZ);
        nbt.putLong("Time", time);
        nbt.putLong("DayTime", dayTime);
        nbt.putLong("SizeOnDisk", sizeOnDisk);
        // Stamped with the current time on every write, so the lastPlayed field never reaches the
        // output.
        nbt.putLong("LastPlayed", ToolBox.currentTimeSeconds());
        nbt.putString("LevelName", levelName);
        nbt.putInt("version", storageVersion);
        nbt.putInt("clearWeatherTime", clearWeatherTime);
        nbt.putInt("rainTime", rainTime);
        nbt.putBoolean("raining", raining);
        nbt.putInt("thunderTime", thunderTime);
        nbt.putBoolean("thundering", thundering);
        nbt.putBoolean("hardcore", hardcore);
        nbt.putBoolean("allowCommands", allowCommands);
        nbt.putBoolean("initialized", initialized);
        nbt.putDouble("BorderCenterX", borderCenterX);
        nbt.putDouble("BorderCenterZ", borderCenterZ);
        nbt.putDouble("BorderSize", borderSize);
        nbt.putLong("BorderSizeLerpTime", borderSizeLerpTime);
        nbt.putDouble("BorderSafeZone", borderSafeZone);
        nbt.putDouble("BorderDamagePerBlock", borderDamagePerBlock);
        nbt.putDouble("BorderSizeLerpTarget", borderSizeLerpTarget);
        nbt.putDouble("BorderWarningBlocks", (double) borderWarningBlocks);
        nbt.putDouble("BorderWarningTime", (double) borderWarningTime);
        
        // Written only when set, which matches the hasKey check the constructor uses on load.
        if (difficulty != null)
            nbt.putByte("Difficulty", (byte) difficulty.getId());
        
        nbt.putBoolean("DifficultyLocked", difficultyLocked);
        // Serialized from the live rules object, so changes made through getGameRules are saved.
        nbt.put("GameRules", gameRules.toNbt());
        
        // A null player leaves the Player key out entirely.
        if (player != null)
            nbt.put("Player", player);
    }
    
    public long getSeed()
    {
        return seed;
    }
    
    public int getSpawnX()
    {
        return spawnX;
    }
    
    public int getSpawnY()
    {
        return spawnY;
    }
    
    public int getSpawnZ()
    {
        return spawnZ;
    }
    
    public long getTime()
    {
        return time;
    }
    
    public long getDayTime()
    {
        return dayTime;
    }
    
    public long getSizeOnDisk()
    {
        return sizeOnDisk;
    }
    
    /**
     * Returns the stored compound itself, so changes to it appear in the next write.
     */
    public NbtCompound getPlayer()
    {
        return player;
    }
    
    public void setSpawnX(int x)
    {
        spawnX = x;
    }
    
    public void setSpawnY(int y)
    {
        spawnY = y;
    }
    
    public void setSpawnZ(int z)
    {
        spawnZ = z;
    }
    
    public void setTime(long time)
    {
        this.time = time;
    }
    
    public void setDayTime(long time)
    {
        this.dayTime = time;
    }
    
    /**
     * Copies the three coordinates of pos into the separate spawn fields.
     */
    public void setSpawn(BlockPos pos)
    {
        spawnX = pos.getX();
        spawnY = pos.getY();
        spawnZ = pos.getZ();
    }
    
    public String getLevelName()
    {
        return levelName;
    }
    
    public void setLevelName(String levelName)
    {
        this.levelName = levelName;
    }
    
    public int getStorageVersion()
    {
        return storageVersion;
    }
    
    public void setStorageVersion(int storageVersionId)
    {
        storageVersion = storageVersionId;
    }
    
    public long getLastPlayed()
    {
        return lastPlayed;
    }
    
    public int getClearWeatherTime()
    {
        return clearWeatherTime;
    }
    
    public void setClearWeatherTime(int time)
    {
        clearWeatherTime = time;
    }
    
    public boolean isThundering()
    {
        return thundering;
    }
    
    public void setThundering(boolean thunderingIn)
    {
        thundering = thunderingIn;
    }
    
    public int getThunderTime()
    {
        return thunderTime;
    }
    
    public void setThunderTime(int time)
    {
        thunderTime = time;
    }
    
    public boolean isRaining()
    {
        return raining;
    }
    
    public void setRaining(boolean isRaining)
    {
        raining = isRaining;
    }
    
    public int getRainTime()
    {
        return rainTime;
    }
    
    public void setRainTime(int time)
    {
        rainTime = time;
    }
    
    public GameType getGameType()
    {
        return gameType;
    }
    
    public boolean isMapFeatures()
    {
        return mapFeatures;
    }
    
    public void setMapFeatures(boolean map)
    {
        mapFeatures = map;
    }
    
    public void setGameType(GameType type)
    {
        gameType = type;
    }
    
    public boolean isHardcore()
    {
        return hardcore;
    }
    
    public void setHardcore(boolean hardcoreIn)
    {
        hardcore = hardcoreIn;
    }
    
    public WorldType getWorldType()
    {
        return generatorType;
    }
    
    public void setWorldType(WorldType type)
    {
        generatorType = type;
    }
    
    public String getGeneratorOptions()
    {
        return generatorOptions;
    }
    
    public boolean isAllowCommands()
    {
        return allowCommands;
    }
    
    public void setAllowCommands(boolean allow)
    {
        allowCommands = allow;
    }
    
    public boolean isInitialized()
    {
        return initialized;
    }
    
    public void setInitialized(boolean initializedIn)
    {
        initialized = initializedIn;
    }
    
    /**
     * Returns the live rules object; writeData saves any changes made to it.
     */
    public GameRules getGameRules()
    {
        return gameRules;
    }
    
    public double getBorderCenterX()
    {
        return borderCenterX;
    }
    
    public double getBorderCenterZ()
    {
        return borderCenterZ;
    }
    
    public double getBorderSize()
    {
        return borderSize;
    }
    
    public void setBorderSize(double size)
    {
        borderSize = size;
    }
    
    public long getBorderSizeLerpTime()
    {
        return borderSizeLerpTime;
    }
    
    public void setBorderSizeLerpTime(long lerpTime)
    {
        borderSizeLerpTime = lerpTime;
    }
    
    public double getBorderSizeLerpTarget()
    {
        return borderSizeLerpTarget;
    }
    
    public void setBorderSizeLerpTarget(double lerpSize)
    {
        borderSizeLerpTarget = lerpSize;
    }
    
    public void setBorderCenterZ(double posZ)
    {
        borderCenterZ = posZ;
    }
    
    public void setBorderCenterX(double posX)
    {
        borderCenterX = posX;
    }
    
    public double getBorderSafeZone()
    {
        return borderSafeZone;
    }
    
    public void setBorderSafeZone(double amount)
    {
        borderSafeZone = amount;
    }
    
    public double getBorderDamagePerBlock()
    {
        return borderDamagePerBlock;
    }
    
    public void setBorderDamagePerBlock(double damage)
    {
        borderDamagePerBlock = damage;
    }
    
    public int getBorderWarningBlocks()
    {
        return borderWarningBlocks;
    }
    
    public int getBorderWarningTime()
    {
        return borderWarningTime;
    }
    
    public void setBorderWarningBlocks(int warningBlocks)
    {
        borderWarningBlocks = warningBlocks;
    }
    
    public void setBorderWarningTime(int warningTime)
    {
        borderWarningTime = warningTime;
    }
    
    /**
     * May return null for loaded data that had no Difficulty key.
     */
    public Difficulty getDifficulty()
    {
        return difficulty;
    }
    
    public void setDifficulty(Difficulty newDifficulty)
    {
        difficulty = newDifficulty;
    }
    
    public boolean isDifficultyLocked()
    {
        return difficultyLocked;
    }
    
    public void setDifficultyLocked(boolean locked)
    {
        difficultyLocked = locked;
    }
    
    /**
     * Registers nine labelled details, each built around this instance, under the given report
     * section.
     */
    public void writeProperties(ReportSection category)
    {
        category.addDetail("Level seed", new SeedDetail(this));
        category.addDetail("Level generator", new LevelDescriptionCallable(this));
        category.addDetail("Level generator options", new LevelNameCallable(this));
        category.addDetail("Level spawn location", new SpawnDetail(this));
        category.addDetail("Level time", new TimeDetail(this));
        category.addDetail("Level dimension", new DimensionCallable(this));
        category.addDetail("Level storage version", new StorageVersionDetail(this));
        category.addDetail("Level weather", new WeatherDetail(this));
        category.addDetail("Level game mode", new GameModeDetail(this));
    }

    /** Another spelling of getWorldType. */
    public WorldType getTerrainType()
    {
        return this.getWorldType();
    }
}
