// Stands in for the integrated server's loop: it keeps the worlds, the player list, the scoreboard and the settings its callers read, and runs no network or tick loop.
package unnamed;

import com.mojang.authlib.GameProfileRepository;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GameServer implements Scheduler {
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

    /** The description of the server in its status. */
    public String getMotd() {
        return "A game server";
    }

    /** Packets of at least this many bytes travel compressed on the server's connections. */
    public int getNetworkCompressionThreshold() {
        return 256;
    }

    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<Runnable>();
    /** The thread the server handles its players' packets on: the one that built it, as it runs no loop of its own. */
    private final Thread serverThread = Thread.currentThread();

    /** Whether the caller runs on the server's thread. */
    public boolean isAlive() {
        return Thread.currentThread() == this.serverThread;
    }

    /** Has the task run on the server's thread, by runScheduledTasks, in the order the tasks came. */
    public void submit(Runnable task) {
        this.scheduledTasks.add(task);
    }

    /** Runs the submitted tasks; the server's loop would call it once a tick. */
    public void runScheduledTasks() {
        Runnable task;
        while ((task = this.scheduledTasks.poll()) != null) {
            task.run();
        }
    }
}
