package unnamed;

import com.mojang.authlib.GameProfileRepository;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GameServer {
    public static final Logger LOGGER = LogManager.getLogger();
    private static GameServer instance;

    /** The worlds of the server, the overworld first. */
    public WorldServer[] worlds = new WorldServer[0];
    final BaseHandler playerList;
    private final ServerScoreboard scoreboard;
    private final CommandHandler commandManager = new CommandHandler();
    private String ownerName;
    private boolean enabled = true;
    private boolean commandBlockEnabled = true;

    /**
     * The server built last becomes the current one; it counts as running from then on.
     */
    public GameServer() {
        instance = this;
        this.playerList = new BaseHandler(this);
        this.scoreboard = new ServerScoreboard(this);
    }

    public static GameServer getServer() {
        return instance;
    }

    public static GameServer getCurrent() {
        return getServer();
    }

    public static GameServer getInstance() {
        return getServer();
    }

    public boolean hasWorlds() {
        return this.worlds.length > 0;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCommandBlockEnabled() {
        return this.commandBlockEnabled;
    }

    /** The server's command handler, which command blocks and signs run their commands through. */
    public CommandHandler getCommandManager() {
        return this.commandManager;
    }

    /**
     * The name of the player whose game this server runs.
     */
    public String getOwnerName() {
        return this.ownerName;
    }

    public BaseHandler getPlayerList() {
        return this.playerList;
    }

    public BaseHandler getNetworkHandler() {
        return this.getPlayerList();
    }

    public BaseHandler resetWeatherTimers() {
        return this.getPlayerList();
    }

    /**
     * The objective shown in the server scoreboard's display slot.
     */
    public ScoreObjective getDisplayObjective(int slot) {
        return this.scoreboard.getDisplayObjective(slot);
    }

    /** The player list, which sends packets to the players of the worlds. */
    public BaseHandler getWorld() {
        return this.getPlayerList();
    }

    private final GameProfileRepository profileRepository = new GameProfileRepository();
    private boolean onlineMode;

    /** Where profiles are looked up by name. */
    public GameProfileRepository getProfileRepository() {
        return this.profileRepository;
    }

    /** Whether players must sign in to the account service to join. */
    public boolean isOnlineMode() {
        return this.onlineMode;
    }
}
