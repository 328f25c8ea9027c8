package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.mojang.authlib.GameProfileRepository;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server that runs a save's worlds: it loads them, then ticks them, their entity trackers and
 * chunk maps, the network and the player list on its own thread, 20 times a second, and saves
 * everything when it stops.
 */
public class GameServer implements Runnable, Scheduler {
    public static final Logger LOGGER = LogManager.getLogger();
    private static GameServer instance;

    /** The worlds of the server, the overworld first. */
    public WorldServer[] worlds = new WorldServer[0];
    BaseHandler playerList;
    private final ServerScoreboard scoreboard;
    private final CommandHandler commandManager = new CommandHandler();
    private String ownerName;
    private boolean enabled = true;
    private boolean commandBlockEnabled = true;

    /** The game directory: the saves and the server's user files are kept under it. */
    private final File gameDir;
    private final String folderName;
    private final String worldName;
    private final WorldConfig worldConfig;
    /** The save the worlds are loaded from and saved to. */
    SaveHandler saveHandler;
    private final UserCache userCache;
    private final ServerNetwork network = new ServerNetwork(this);
    public final Profiler profiler = new Profiler();
    private final Queue<ListenableFutureTask<?>> tasks = new ArrayDeque<>();
    private Thread serverThread;
    private volatile boolean running;
    private int tickCounter;

    /**
     * The server built last becomes the current one, until it stops. A server built this way has
     * no save to load.
     */
    public GameServer() {
        this(new File("."), null, null, null);
    }

    /**
     * A server of the save in saves/folderName under the game directory; a save with no level.dat
     * yet is made from the world config, under the world name.
     */
    public GameServer(File gameDir, String folderName, String worldName, WorldConfig worldConfig) {
        instance = this;
        this.gameDir = gameDir;
        this.folderName = folderName;
        this.worldName = worldName;
        this.worldConfig = worldConfig;
        this.userCache = new UserCache(this, new File(gameDir, "usercache.json"));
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

    /** The world of the dimension, or the overworld when the server has none of it. */
    public WorldServer worldServerForDimension(int dimension) {
        for (WorldServer world : this.worlds) {
            if (world.provider.getDimensionId() == dimension) {
                return world;
            }
        }
        return this.worlds[0];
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

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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

    /** The folder the server keeps its user files (usercache.json, ops.json ...) in. */
    public File getDataDirectory() {
        return this.gameDir;
    }

    public SaveHandler getSaveHandler() {
        return this.saveHandler;
    }

    /** The profiles of the players who have joined, by name and by id. */
    public UserCache getUserCache() {
        return this.userCache;
    }

    public ServerNetwork getNetworkSystem() {
        return this.network;
    }

    /**
     * Loads the save's worlds through its save handler: the overworld, which is the server world
     * with the add-on layer's time and weather control, then the nether (-1) and the end (1), which
     * share its world info without writing to it. Then it prepares the spawn area.
     */
    protected void loadAllWorlds() {
        this.saveHandler = new AnvilSaveHandler(new File(this.gameDir, "saves"), this.folderName, true);
        WorldInfo info = this.saveHandler.getWorldInfo();
        if (info == null) {
            info = new WorldInfo(this.worldConfig, this.worldName);
        } else {
            info.setLevelName(this.worldName);
        }
        this.worlds = new WorldServer[] {new ControlledWorldServer(this, this.saveHandler, info, 0, this.profiler),
                new WorldServer(this, this.saveHandler, new ReadOnlyWorldInfo(info), -1, this.profiler),
                new WorldServer(this, this.saveHandler, new ReadOnlyWorldInfo(info), 1, this.profiler)};
        if (!info.isInitialized()) {
            this.worlds[0].createSpawnPosition();
            info.setInitialized(true);
        }
        this.prepareSpawnArea();
    }

    /**
     * Loads the chunks a player at the overworld's spawn is sent, so the first player who joins
     * finds them ready.
     */
    protected void prepareSpawnArea() {
        WorldServer world = this.worlds[0];
        BlockPos spawn = world.getSpawnPoint();
        int radius = this.playerList.getViewDistance();
        int total = (2 * radius + 1) * (2 * radius + 1);
        int done = 0;
        long lastReport = System.currentTimeMillis();
        for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
                if (System.currentTimeMillis() - lastReport > 1000L) {
                    LOGGER.info("Preparing spawn area: " + done * 100 / total + "%");
                    lastReport = System.currentTimeMillis();
                }
                world.chunkProvider.provideChunk((spawn.getX() >> 4) + x, (spawn.getZ() >> 4) + z);
                ++done;
            }
        }
    }

    /** Starts the server's own thread, which loads the worlds and then runs the loop. */
    public void startServerThread() {
        this.running = true;
        this.serverThread = new Thread(this, "Server thread");
        this.serverThread.start();
    }

    /**
     * Loads the worlds, then ticks every 50 ms until the server is asked to stop, and stops it.
     * After a stall of more than two seconds the missed ticks are dropped.
     */
    @Override
    public void run() {
        try {
            this.loadAllWorlds();
            long last = System.currentTimeMillis();
            long behind = 0L;
            while (this.running) {
                long now = System.currentTimeMillis();
                behind += now - last;
                last = now;
                if (behind > 2000L) {
                    LOGGER.warn("Can't keep up! Running " + behind + " ms behind, skipping " + behind / 50L + " tick(s)");
                    behind = 0L;
                }
                while (behind >= 50L) {
                    behind -= 50L;
                    this.tick();
                }
                Thread.sleep(Math.max(1L, 50L - behind));
            }
        } catch (Throwable t) {
            LOGGER.error("Encountered an unexpected exception", t);
            CrashReport report = CrashReport.makeCrashReport(t, "Exception in server tick loop");
            this.addServerInfoToCrashReport(report);
            File file = report.saveToDirectory(this.gameDir, "server");
            LOGGER.error(file != null ? "This crash report has been saved to: " + file.getAbsolutePath() : "The crash report could not be saved");
        } finally {
            this.stopServer();
        }
    }

    /**
     * One tick: the tasks handed in, then each world (its clock sent to its players once a
     * second), its entities, its entity tracker and its chunk map, then the network, and every
     * minute an autosave.
     */
    public void tick() {
        ++this.tickCounter;
        this.runScheduledTasks();
        for (WorldServer world : this.worlds) {
            if (this.tickCounter % 20 == 0) {
                this.playerList.sendToAllInDimension(new TimePacket(world.getWorldTime()), world.provider.getDimensionId());
            }
            try {
                world.tick();
                world.updateEntities();
            } catch (Throwable t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Exception ticking world");
                world.addWorldInfoToCrashReport(report);
                throw new ReportedException(report);
            }
            world.getEntityCounter().updateTrackedEntities();
            world.getVillageManager().update();
        }
        this.network.tick();
        if (this.tickCounter % 1200 == 0) {
            this.playerList.saveAllPlayerData();
            this.saveAllWorlds();
        }
    }

    /** The server's details for a crash report: how many players are on it, and who. */
    public CrashReport addServerInfoToCrashReport(CrashReport report) {
        report.getCategory().addDetail("Player Count", new DashboardSummary(this));
        return report;
    }

    public void saveAllWorlds() {
        for (WorldServer world : this.worlds) {
            world.saveAllChunks(true, null);
        }
    }

    /**
     * Runs the task on the server's thread: at once when called there or while the loop does not
     * run, else on the next tick.
     */
    public ListenableFuture<Object> addScheduledTask(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        synchronized (this.tasks) {
            if (this.running && Thread.currentThread() != this.serverThread) {
                this.tasks.add(future);
                return future;
            }
        }
        future.run();
        return future;
    }

    private void runScheduledTasks() {
        while (true) {
            ListenableFutureTask<?> task;
            synchronized (this.tasks) {
                task = this.tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** Logs every player out on the server's thread, then asks the loop to end. */
    public void initiateShutdown() {
        Futures.getUnchecked(this.addScheduledTask(new ProcessItemsTask(this)));
        this.running = false;
    }

    /**
     * Runs the tasks still handed in, saves the worlds and the players, closes the save's files and
     * the network; the server is no longer the current one.
     */
    public void stopServer() {
        LOGGER.info("Stopping server");
        synchronized (this.tasks) {
            this.running = false;
        }
        this.runScheduledTasks();
        this.saveAllWorlds();
        this.playerList.saveAllPlayerData();
        for (WorldServer world : this.worlds) {
            world.flush();
        }
        this.network.stop();
        if (instance == this) {
            instance = null;
        }
    }

    /** Whether the server's loop runs, or is about to. */
    public boolean isServerRunning() {
        return this.running;
    }

    /** Whether the caller runs on the server's thread (any thread while the loop does not run). */
    @Override
    public boolean isAlive() {
        return this.serverThread == null || Thread.currentThread() == this.serverThread;
    }

    /** Has the task run on the server's thread, on its next tick. */
    @Override
    public void submit(Runnable task) {
        this.addScheduledTask(task);
    }

    /** The description of the server in its status. */
    public String getMotd() {
        return "A game server";
    }

    /** Packets of at least this many bytes travel compressed on the server's connections. */
    public int getNetworkCompressionThreshold() {
        return 256;
    }
}
