/*
 * Holds the settings for creating a world. Seed, game type, map features, hardcore and world type
 * are fixed at construction, either directly or copied from a WorldInfo. Optional extras are set
 * afterwards through chained calls that each return this, so a caller can write new
 * WorldConfig(...).enableBonusChest().setLevelName(name).
 */
package unnamed;

public final class WorldConfig {
    private final long seed;
    private final GameType selector;
    private final boolean mapFeatures;
    private final boolean hardcore;
    private final WorldType storage;
    private boolean bonusChest;
    private boolean generated;
    /**
     * Level name and generator options start as empty strings rather than null, so their getters
     * return null only if a setter was given null.
     */
    private String levelName = "";

    public WorldConfig(long seed, GameType selector, boolean mapFeatures, boolean hardcore, WorldType storage) {
        this.seed = seed;
        this.selector = selector;
        this.mapFeatures = mapFeatures;
        this.hardcore = hardcore;
        this.storage = storage;
    }

    public WorldConfig(WorldInfo state) {
        this(state.getSeed(), state.getGameType(), state.isMapFeatures(), state.isHardcore(), state.getWorldType());
    }

    /**
     * The bonus-chest, generated and commands flags can only be switched on; no method sets them
     * back to false.
     */
    public WorldConfig enableBonusChest() {
        this.bonusChest = true;
        return this;
    }

    public WorldConfig markGenerated() {
        this.generated = true;
        return this;
    }

    public WorldConfig setLevelName(String levelName) {
        this.levelName = levelName;
        return this;
    }

    public boolean isBonusChest() {
        return this.bonusChest;
    }

    public long getSeed() {
        return this.seed;
    }

    public GameType getSelector() {
        return this.selector;
    }

    public boolean isMapFeatures() {
        return this.mapFeatures;
    }

    public boolean isHardcore() {
        return this.hardcore;
    }

    public WorldType getStorage() {
        return this.storage;
    }

    public boolean isGenerated() {
        return this.generated;
    }

    /**
     * Static lookup that turns a numeric id into a GameType through GameType.byId, without needing
     * an instance.
     */
    public static GameType fromIndex(int index) {
        return GameType.byId(index);
    }

    public String getLevelName() {
        return this.levelName;
    }

    private String generatorOptions = "";
    private boolean allowCommands;

    public WorldConfig setGeneratorOptions(String generatorOptions) {
        this.generatorOptions = generatorOptions;
        return this;
    }

    public WorldConfig enableCommands() {
        this.allowCommands = true;
        return this;
    }

    public String getGeneratorOptions() {
        return this.generatorOptions;
    }

    public boolean isAllowCommands() {
        return this.allowCommands;
    }

    /**
     * getGameType and getWorldType return the same values as getSelector and getStorage.
     */
    public GameType getGameType() {
        return this.getSelector();
    }

    public WorldType getWorldType() {
        return this.getStorage();
    }
}
