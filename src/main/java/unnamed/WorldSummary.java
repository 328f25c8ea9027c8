package unnamed;

/** What the world list shows of one saved world. */
public class WorldSummary {
    private final String folderName;
    private final String displayName;
    private final long lastPlayed;
    private final boolean needsConversion;
    private final GameType gameType;
    private final boolean hardcore;
    private final boolean cheats;

    public WorldSummary(String folderName, String displayName, long lastPlayed, boolean needsConversion, GameType gameType, boolean hardcore, boolean cheats) {
        this.folderName = folderName;
        this.displayName = displayName;
        this.lastPlayed = lastPlayed;
        this.needsConversion = needsConversion;
        this.gameType = gameType;
        this.hardcore = hardcore;
        this.cheats = cheats;
    }

    /** The world's folder under the saves directory. */
    public String getKey() {
        return this.folderName;
    }

    public String getName() {
        return this.displayName;
    }

    /** When the world was last played, in epoch milliseconds. */
    public long getPriority() {
        return this.lastPlayed;
    }

    /** Whether the world is saved in an older format and must be converted first. */
    public boolean isEnabled() {
        return this.needsConversion;
    }

    public GameType getCategory() {
        return this.gameType;
    }

    /** Whether the world is in hardcore mode. */
    public boolean isRare() {
        return this.hardcore;
    }

    /** Whether cheats are allowed in the world. */
    public boolean isUnique() {
        return this.cheats;
    }
}
