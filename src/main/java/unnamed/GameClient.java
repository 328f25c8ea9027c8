package unnamed;

import java.io.File;

import net.minecraft.client.main.LaunchConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The game's main class: opens the window, shows the open screen and loops until the window closes
 * or {@link #shutdown()} is called.
 */
public class GameClient implements Scheduler {
    private static final Logger LOGGER = LogManager.getLogger();
    private static GameClient instance;

    public final LaunchConfig config;
    public final File gameDir;
    public int displayWidth;
    public int displayHeight;
    volatile boolean running = true;
    private final TextureManager textureManager = new TextureManager();
    public GameSettings gameSettings = new GameSettings();
    /** The open screen; input goes to it and it is drawn every frame. */
    public Screen currentScreen;

    public GameClient(LaunchConfig config) {
        instance = this;
        this.config = config;
        this.gameDir = config.directories.gameDir;
        this.displayWidth = config.window.width > 0 ? config.window.width : 1;
        this.displayHeight = config.window.height > 0 ? config.window.height : 1;
        this.gameSettings.demo = config.window.demo;
        this.gameSettings.loadOptions(new File(this.gameDir, "options.txt"));
        this.resourcePackRepository.load(config.directories.resourcePackDir, this.gameSettings);
        this.skinManager = new SkinManager(this.textureManager, new File(config.directories.assetsDir, "skins"), this.getSessionService());
    }

    public static GameClient getInstance() {
        return instance;
    }

    public static TextureManager getTextureManager() {
        return instance.textureManager;
    }

    public GameSettings getSettings() {
        return this.gameSettings;
    }

    /** The width of the screen area that screens lay out in, in GUI pixels (see {@link ScaledDisplay}). */
    public int getWidth() {
        return new ScaledDisplay(this, this.displayWidth, this.displayHeight).getScaledWidth();
    }

    public int getHeight() {
        return new ScaledDisplay(this, this.displayWidth, this.displayHeight).getScaledHeight();
    }

    /**
     * Closes the open screen and opens the given one at the window's size; none when null, or the
     * main menu while no world is loaded.
     */
    public void displayScreen(Screen screen) {
        if (screen == null && this.world == null) {
            screen = new MainMenuScreen();
        }
        if (this.currentScreen != null) {
            this.currentScreen.onClose();
        }
        this.currentScreen = screen;
        if (screen != null) {
            screen.sync();
        }
        this.grabMouse(screen == null && this.world != null);
    }

    /** The server of the world the client plays, while it plays one of its own saves. */
    private IntegratedServer integratedServer;

    /**
     * Plays the world saved in the folder under the game directory's saves (made from the
     * settings when it has no level.dat yet) the way a server's world is played: its integrated
     * server starts and listens on the loopback address, and the client connects to it and logs
     * in with its session's name. The terrain screen shows until the server places the player.
     */
    public void loadSave(String folderName, String worldName, WorldConfig settings) {
        this.integratedServer = new IntegratedServer(this, folderName, worldName, settings);
        this.integratedServer.startServerThread();
        int port = this.integratedServer.getNetworkSystem().bind();
        Connection network = Connection.create(java.net.InetAddress.getLoopbackAddress(), port);
        this.logIn(network, "localhost", port, new MainMenuScreen());
        LOGGER.info("Connecting to the server of " + folderName + " on port " + port);
        this.displayScreen(new DownloadingTerrainScreen(this.connection));
    }

    /**
     * Logs in over the connection to the server at the host and port, with the session's name:
     * the connection becomes the client's play connection, which the server's answers go on with.
     * When it ends, before or after the player joined, the client shows why, and the screen's
     * button leads back to the screen given.
     */
    public void logIn(Connection network, String host, int port, Screen previousScreen) {
        this.connection = new ClientConnection(this, network);
        this.connection.previousScreen = previousScreen;
        network.setListener(new ClientLoginListener(network, this, this.connection));
        network.send(new HandshakePacket(ProtocolInfo.VERSION, host, port, ProtocolState.LOGIN));
        network.send(new LoginStartPacket(this.getSession().getProfile()));
    }

    /**
     * Leaves the world: the connection closes, and the integrated server, when the client runs
     * one, stops and saves; this waits until it has.
     */
    public void leaveWorld() {
        if (this.connection != null) {
            this.connection.getNetworkManager().close(new TextComponent("Quitting"));
            this.connection = null;
            // The packets still waiting for the client's thread came on the connection just closed.
            this.scheduledTasks.removeIf(task -> task instanceof PacketTask);
        }
        if (this.integratedServer != null) {
            this.integratedServer.initiateShutdown();
            while (GameServer.getServer() == this.integratedServer) {
                Thread.yield();
            }
            this.integratedServer = null;
        }
        this.world = null;
        this.player = null;
        this.renderViewEntity = null;
    }

    /** Makes the world the one shown, with a new player for it that is not yet in it. */
    public void loadWorld(World world) {
        this.world = world;
        this.player = (ClientPlayer) this.playerController.createPlayer(world, new StatTracker());
    }

    /** Asks the running client to stop; the loop ends at the start of its next frame. */
    public static void shutdown() {
        if (instance != null) {
            instance.running = false;
        }
    }

    public void run() {
        Thread idle = new IdleThread(this, "Idle thread");
        idle.setDaemon(true);
        idle.start();
        try {
            Bootstrap.init();
            this.createDisplay();
            GlStateCache.enableTexture2D();
            GlStateCache.enableDepth();
            GlStateCache.depthFunc(515);
            GlStateCache.enableAlpha();
            GlStateCache.alphaFunc(516, 0.1F);
            this.refreshResources();
            Launcher.start();
            this.displayScreen(new MainMenuScreen());
            if (this.config.server != null) {
                this.displayScreen(new ConnectingScreen(new MainMenuScreen(), this, this.config.server.host, this.config.server.port));
            }
            while (this.running) {
                if (Display.isCloseRequested()) {
                    shutdown();
                    continue;
                }
                try {
                    this.runFrame();
                } catch (Throwable t) {
                    this.crashed(CrashReport.makeCrashReport(t, "Unexpected error"));
                }
            }
        } catch (LWJGLException e) {
            LOGGER.fatal("Could not open the window", e);
        } finally {
            LOGGER.info("Stopping!");
            this.leaveWorld();
            if (Client.getConfig() != null) {
                Client.getConfig().save();
            }
            if (Display.isCreated()) {
                Display.destroy();
            }
        }
    }

    /** Whether the window, and with it the GL context, is open. */
    private boolean windowOpen;

    private void createDisplay() throws LWJGLException {
        Display.setTitle("Client");
        if (this.config.window.fullscreen) {
            Display.setFullscreen(true);
            DisplayMode mode = Display.getDisplayMode();
            this.displayWidth = Math.max(1, mode.getWidth());
            this.displayHeight = Math.max(1, mode.getHeight());
        } else {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        }
        Display.setResizable(true);
        Display.create();
        this.windowOpen = true;
        LOGGER.info("LWJGL Version: " + org.lwjgl.Sys.getVersion());
    }

    private void runFrame() {
        if (Display.wasResized()) {
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
            if (this.currentScreen != null) {
                this.currentScreen.sync();
            }
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            if (this.currentScreen == null || this.currentScreen instanceof ParentScreen && ((ParentScreen) this.currentScreen).allowUserInput) {
                KeyBinding.setKeyBindState(key, Keyboard.getEventKeyState());
            }
            if (!Keyboard.getEventKeyState()) {
                continue;
            }
            boolean inWorld = this.currentScreen == null && this.world != null;
            EventManager.call(new KeyPressEvent(key));
            if (this.currentScreen != null) {
                this.currentScreen.keyPressed(Keyboard.getEventCharacter(), key);
            } else if (this.world != null && key == this.gameSettings.chatKey.getKeyCode()) {
                this.displayScreen(new ChatScreen());
            } else if (Client.getModuleManager() != null) {
                ModuleRegistry.toggleBoundTo(key);
            }
            if (inWorld) {
                this.onWorldKey(key);
            }
        }
        while (Mouse.next()) {
            if (this.currentScreen == null) {
                if (this.world != null) {
                    this.onWorldMouse();
                }
                continue;
            }
            int x = Mouse.getEventX() * this.getWidth() / this.displayWidth;
            int y = this.getHeight() - Mouse.getEventY() * this.getHeight() / this.displayHeight - 1;
            int button = Mouse.getEventButton();
            if (button >= 0 && Mouse.getEventButtonState()) {
                this.currentScreen.mouseClicked(x, y, button);
            } else if (Mouse.getEventDWheel() != 0) {
                this.currentScreen.onMouseScroll(x, y, Mouse.getEventDWheel(), Mouse.getEventNanoseconds());
            } else if (button < 0 && Mouse.isButtonDown(0)) {
                this.currentScreen.onMouseDrag(x, y, 0);
            }
            if (this.currentScreen != null) {
                this.currentScreen.mouseEvent();
            }
        }
        this.runScheduledTasks();
        if (this.connection != null) {
            Connection network = this.connection.getNetworkManager();
            if (network.isOpen()) {
                network.processReceivedPackets();
            } else {
                network.handleDisconnection();
            }
        }
        this.timer.update();
        for (int i = 0; i < this.timer.wholeValue; i++) {
            this.runTick();
        }
        GlStateCache.viewport(0, 0, this.displayWidth, this.displayHeight);
        GlStateCache.clearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GlStateCache.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GlStateCache.matrixMode(GL11.GL_PROJECTION);
        GlStateCache.loadIdentity();
        GlStateCache.ortho(0.0D, this.getWidth(), this.getHeight(), 0.0D, 1000.0D, 3000.0D);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        GlStateCache.loadIdentity();
        GlStateCache.translate(0.0F, 0.0F, -2000.0F);
        if (this.world != null) {
            this.turnPlayer();
            // The world and the overlay over it, between the last tick and the next.
            this.entityRenderer.updateCameraAndRender(this.timer.fraction);
        }
        if (this.currentScreen != null) {
            // The screen lies over the overlay: the overlay's items must not hide it.
            GlStateCache.clear(GL11.GL_DEPTH_BUFFER_BIT);
            ScaledDisplay scaled = new ScaledDisplay(this, this.displayWidth, this.displayHeight);
            int mouseX = Mouse.getX() * this.getWidth() / this.displayWidth;
            int mouseY = this.getHeight() - Mouse.getY() * this.getHeight() / this.displayHeight - 1;
            try {
                this.currentScreen.render(mouseX, mouseY, 0.0F);
            } catch (Throwable t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Rendering screen");
                CrashReportCategory category = report.makeCategory("Screen render details");
                category.addDetail("Screen name", new CanonicalNameCallable(scaled));
                category.addDetail("Mouse location", new ScaledMouseCallable(scaled, mouseX, mouseY));
                throw new ReportedException(report);
            }
        }
        Display.update();
        Display.sync(this.gameSettings.maxFramerate);
    }

    /** The game's font: the glyph sheet textures/font/ascii.png, drawn through the texture manager. */
    public FontRenderer fontRenderer = new FontRenderer(new ResourceLocation("textures/font/ascii.png"), this.textureManager);

    /** Milliseconds of a monotonic clock, for timing within the running client. */
    public static long getSystemTime() {
        return System.nanoTime() / 1000000L;
    }

    public void displayGuiScreen(Screen screen) {
        this.displayScreen(screen);
    }

    public void setScreen(Screen screen) {
        this.displayScreen(screen);
    }

    public static GameClient getMinecraft() {
        return getInstance();
    }

    /**
     * How fast the click GUI's panels open and close: each frame they move by
     * 10 * (animationSpeed + 1) / 150 pixels, so 149 moves them 10 pixels a frame.
     */
    public static int animationSpeed = 149;

    /** The stream controller behind the stream indicator. */
    private final BroadcastController stream = new BroadcastController();

    public BroadcastController getStream() {
        return this.stream;
    }

    /** The thread that built the client and runs its loop; GL calls belong on it. */
    private final Thread clientThread = Thread.currentThread();
    private final TextureMap textureMap = this.textureManager.getTextureMapBlocks();

    public static GameClient getThreadHelper() {
        return getInstance();
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == this.clientThread;
    }

    public TextureMap getTextureMap() {
        return this.textureMap;
    }

    public TextureMap getBlockTextureMap() {
        return this.getTextureMap();
    }

    /** The block and item models, baked from the resources by refreshResources. */
    private final ModelManager modelManager = new ModelManager(this.textureMap);

    public ModelManager getModelManager() {
        return this.modelManager;
    }


    /** The sound manager; it plays nothing. */
    private final SoundManager soundManager = new SoundManager(this.gameSettings);

    public SoundManager getSoundManager() {
        return this.soundManager;
    }

    /** The packs the client knows: the default pack, read from the class path. */
    private final ResourcePackRepository resourcePackRepository = new ResourcePackRepository(new DefaultResourcePack(), createMetadataSerializer());

    /** The resources of the packs in use. */
    private final ResourceManager resourceManager = createResourceManager(this.resourcePackRepository);

    /** Reads the metadata sections the client knows: "pack", a pack's description. */
    private static MetadataSerializer createMetadataSerializer() {
        MetadataSerializer serializer = new MetadataSerializer();
        serializer.register("pack", PackMetadataSection.class);
        return serializer;
    }

    private static ResourceManager createResourceManager(ResourcePackRepository repository) {
        ResourcePackManager manager = new ResourcePackManager(repository.metadataSerializer);
        manager.addPack(repository.defaultResourcePack);
        return manager;
    }

    public ResourcePackRepository getResourcePackRepository() {
        return this.resourcePackRepository;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    /**
     * Gives the resource manager the repository's packs again, then reads from them the language,
     * the block-state and model files and the sprites of the block atlas (stitched by the model
     * manager), and, once the window is there, every texture, the atlas's upload among them.
     */
    public void refreshResources() {
        ResourcePackManager manager = (ResourcePackManager) this.resourceManager;
        manager.clearResources();
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (ResourceProvider pack : this.resourcePackRepository.getResourcePacks()) {
            manager.addPack(pack);
            names.add(pack.getName());
        }
        LOGGER.info("Reloading resources: " + String.join(", ", names));
        Translator.loadLanguage(this.resourceManager);
        this.modelManager.onResourceManagerReload(this.resourceManager);
        if (this.windowOpen) {
            this.textureManager.onResourceManagerReload(this.resourceManager);
        }
    }

    /** The account this client is signed in with. */
    public UserSession getSession() {
        return this.config.auth.profile;
    }

    /** Looks up players' profiles and textures; offline, none has textures. */
    private final com.mojang.authlib.minecraft.MinecraftSessionService sessionService = new com.mojang.authlib.minecraft.MinecraftSessionService();

    public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService() {
        return this.sessionService;
    }

    private final java.util.Queue<Runnable> scheduledTasks = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();

    /** Whether the caller runs on the client's thread, where packets from the server are handled. */
    public boolean isAlive() {
        return this.isCurrentThread();
    }

    /** Has the task run on the client's thread, with the others submitted, by runScheduledTasks. */
    public void submit(Runnable task) {
        this.scheduledTasks.add(task);
    }

    /** Runs the submitted tasks in the order they came; the client's loop calls it once a frame. */
    public void runScheduledTasks() {
        Runnable task;
        while ((task = this.scheduledTasks.poll()) != null) {
            task.run();
        }
    }

    private final Framebuffer framebuffer = new Framebuffer();

    public Framebuffer getFramebuffer() {
        return this.framebuffer;
    }

    /** The proxy the client's downloads go through, from the launch options. */
    public java.net.Proxy getProxy() {
        return this.config.auth.proxy;
    }

    /** The running client, under the names some callers use for getInstance. */
    public static GameClient genTexture() {
        return getInstance();
    }

    public static GameClient getClient() {
        return getInstance();
    }

    /** The chat completion in use; none while null. */
    public Completion completer;

    public static GameClient getRenderManagerHolder() {
        return getInstance();
    }

    /** Whether smooth lighting is on in the options. */
    public static boolean isSmoothLighting() {
        return instance.gameSettings.smoothLighting;
    }

    // The game side of the client: its player, world, controller, overlay, connection and skins.

    /** The player this client controls; null while no world is loaded. */
    public ClientPlayer player;
    /** The world on screen; null while none is loaded. */
    public World world;
    /** Breaks and places blocks and uses items for the player, and tells the server. */
    public ClientPlayerController playerController;
    /** The overlay drawn over the world, with the chat; tick() it once a game tick. */
    public HudRenderer ingameGUI = new HudRenderer(this);
    /** The connection to the server the world comes from; null while none is open. */
    public ClientConnection connection;
    /** The entity the view is seen from; the player when null. */
    public Entity renderViewEntity;
    /** Loads players' skins and capes, kept under the game directory's assets. */
    private final SkinManager skinManager;

    public static ClientPlayer getPlayer() {
        return instance.player;
    }

    public static World getWorld() {
        return instance.world;
    }

    public ClientConnection getNetHandler() {
        return this.connection;
    }

    public ClientConnection getConnection() {
        return this.getNetHandler();
    }

    public ClientConnection getNetwork() {
        return this.getNetHandler();
    }

    public Entity getRenderViewEntity() {
        return this.renderViewEntity != null ? this.renderViewEntity : this.player;
    }

    public Entity getPlayerEntity() {
        return this.getRenderViewEntity();
    }

    public SkinManager getSkinManager() {
        return this.skinManager;
    }

    /** Times the sections of each frame and tick, for the debug screens. */
    public final Profiler profiler = new Profiler();
    // The renderers entities, items and blocks are drawn with; each is made on first use, once the window's GL context is up.

    private RenderManager renderManager;
    private ItemRenderer itemRenderer;
    private BlockRenderer blockRenderer;
    /** Whether the overlay, and with it the labels over entities and item frames, is drawn. */
    public boolean guiEnabled = true;

    /** Draws each entity with the renderer of its class. */
    public RenderManager getRenderManager() {
        if (this.renderManager == null) {
            this.renderManager = new RenderManager(this.textureManager);
            this.renderManager.options = this.gameSettings;
        }
        return this.renderManager;
    }

    /** Draws items as entities hold and wear them. */
    public static ItemRenderer getItemRenderer() {
        if (instance.itemRenderer == null) {
            instance.itemRenderer = new ItemRenderer();
        }
        return instance.itemRenderer;
    }

    /** Draws block states by their models. */
    public BlockRenderer getBlockRendererDispatcher() {
        if (this.blockRenderer == null) {
            this.blockRenderer = new BlockRenderer(this.modelManager.getBlockModelShapes());
        }
        return this.blockRenderer;
    }

    public BlockRenderer getBlockRenderer() {
        return this.getBlockRendererDispatcher();
    }

    public static GameClient getGameInstance() {
        return instance;
    }

    public static boolean isGuiEnabled() {
        return instance.guiEnabled;
    }

    public static boolean isShowNameTags() {
        return isGuiEnabled();
    }
    /** Whether this client runs the server of the world it shows. */
    public boolean isIntegratedServerRunning() {
        return GameServer.getServer() != null;
    }

    /** Sends a packet to the server over the running client's connection. */
    public static void sendPacket(Packet packet) {
        instance.getNetHandler().sendPacket(packet);
    }

    /** Whether the window fills the screen. */
    public boolean isFullscreen() {
        return Display.isFullscreen();
    }

    /** The running client, as the owner of the window and its framebuffer. */
    public static GameClient getDisplay() {
        return instance;
    }

    /** Asks this client to stop, as {@link #shutdown()} does (StopTask runs it). */
    public void stop() {
        shutdown();
    }

    /** Sets up the camera and the lightmap for the world's rendering. */
    public GameRenderer entityRenderer = new GameRenderer();

    /** The add-on layer's key bindings. */
    public static KeyBindRegistry keyBindings = new KeyBindRegistry();

    public static GameClient getGame() {
        return instance;
    }

    /** Opens the screen on the client (displayScreen). */
    public static void display(Screen screen) {
        getInstance().displayScreen(screen);
    }

    /** Loads the texture's image from the client's resources (TextureLoadTask runs it). */
    public void load(TextureObject texture) {
        texture.loadImage(this.getResourceManager());
    }

    /** The resource manager, as CloseScreenCallback reloads it. */
    public ResourceManager getManager() {
        return this.getResourceManager();
    }

    /**
     * The game loop failed: the report gets the world's details (while a world is shown) and the
     * client's, is saved in the game directory's crash-reports folder, and the client stops.
     */
    void crashed(CrashReport report) {
        if (this.world != null) {
            this.world.addWorldInfoToCrashReport(report);
        }
        CrashReportCategory system = report.getCategory();
        system.addDetail("Type", new MapClientDescription(this));
        system.addDetail("LWJGL", new LwjglVersion(this));
        system.addDetail("Client brand", new StateNameCallable(this));
        system.addDetail("Is Modded", new BrandReportCallable(this));
        system.addDetail("Demo", new DemoStatus(this));
        system.addDetail("Profiler Position", new NavigatorCallable(this));
        File file = report.saveToDirectory(this.gameDir, "client");
        LOGGER.fatal(file != null ? "Game crashed! Crash report saved to: " + file.getAbsolutePath() : "Game crashed! The crash report could not be saved", report.getCrashCause());
        shutdown();
    }

    /** What the crash-report details DebugInfoCallable and MinecartDescriber describe; nothing sets them. */
    public InfoProvider infoProvider;
    public DescribedRenderer renderer;

    // Ticks and the player's input: keys, mouse buttons and the mouse's turns.

    /** Counts the game's ticks, 20 a second, and how far the frame is into the next. */
    private final TickSmoother timer = new TickSmoother(20.0F);
    /** Ticks before a held use button uses again. */
    private int rightClickDelayTimer;
    /** Ticks before a held attack button may break again after a click at nothing. */
    private int leftClickCounter;

    /**
     * One game tick: the open screen; in the world the death screen once the player has died
     * (and no other screen is open), the overlay, the player's controller (which
     * also takes the server's packets), the held mouse buttons (breaking goes on, using repeats
     * every four ticks, letting go of the use button lets go of the item in use), the world's time
     * and its entities, the player among them. The block atlas's animations move on each tick.
     */
    private void runTick() {
        if (this.rightClickDelayTimer > 0) {
            --this.rightClickDelayTimer;
        }
        if (this.leftClickCounter > 0) {
            --this.leftClickCounter;
        }
        this.textureManager.tick();
        if (this.currentScreen != null) {
            try {
                this.currentScreen.tick();
            } catch (Throwable t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Ticking screen");
                report.makeCategory("Affected screen").addDetail("Screen name", new ClassNameCallable(this));
                throw new ReportedException(report);
            }
        }
        if (this.world == null || this.player == null) {
            return;
        }
        if (this.currentScreen == null && this.player.getHealth() <= 0.0F) {
            this.displayScreen(new DeathScreen());
        }
        this.ingameGUI.tick();
        this.playerController.tick();
        boolean using = this.currentScreen == null && Mouse.isButtonDown(1);
        if (this.player.isUsingItem() && !using) {
            this.playerController.releaseUseItem(this.player);
        } else if (using && this.rightClickDelayTimer == 0 && !this.player.isUsingItem()) {
            this.rightClickMouse();
        }
        this.sendClickBlockToController(this.currentScreen == null && Mouse.isButtonDown(0));
        this.world.setWorldTime(this.world.getWorldTime() + 1L);
        this.world.updateEntities();
    }

    /**
     * A key pressed in the world with no screen open: Escape opens the pause screen, the inventory
     * key the player's inventory (the creative one in creative), a hotbar key picks its slot.
     */
    private void onWorldKey(int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            this.displayScreen(new PauseScreen());
        } else if (key == this.gameSettings.inventoryKey.getKeyCode()) {
            this.getNetHandler().sendPacket(new ClientStatusPacket(ClientStatusAction.OPEN_INVENTORY_ACHIEVEMENT));
            this.displayScreen(this.playerController.isInCreativeMode() ? new CreativeInventoryScreen(this.player) : new CraftingScreen(this.player));
        }
        for (int i = 0; i < this.gameSettings.hotbarKeys.length; i++) {
            if (key == this.gameSettings.hotbarKeys[i].getKeyCode()) {
                this.player.inventory.selectedSlot = i;
            }
        }
    }

    /** A mouse event in the world with no screen open: the left button attacks, the right uses, the wheel picks the hotbar slot. */
    private void onWorldMouse() {
        int button = Mouse.getEventButton();
        if (button == 0 && Mouse.getEventButtonState()) {
            this.clickMouse();
        } else if (button == 1 && Mouse.getEventButtonState()) {
            this.rightClickMouse();
        } else if (Mouse.getEventDWheel() != 0) {
            this.player.inventory.scrollSelection(Mouse.getEventDWheel());
        }
    }

    /** Grabs the mouse for turning the player, or lets it go (centred) for a screen. */
    private void grabMouse(boolean grab) {
        if (this.windowOpen && Mouse.isGrabbed() != grab) {
            Mouse.setGrabbed(grab);
            if (grab) {
                Mouse.getDX();
                Mouse.getDY();
            } else {
                Mouse.setCursorPosition(this.displayWidth / 2, this.displayHeight / 2);
            }
        }
        if (!grab) {
            KeyBinding.unPressAllKeys();
        }
    }

    /** Turns the player by the mouse's move since the last frame, as fast as the sensitivity of the options says. */
    private void turnPlayer() {
        int dx = Mouse.getDX();
        int dy = Mouse.getDY();
        if (Mouse.isGrabbed() && this.currentScreen == null && this.player != null) {
            float scale = this.gameSettings.mouseSensitivity * 0.6F + 0.2F;
            scale = scale * scale * scale * 8.0F;
            this.player.setAngles(dx * scale, dy * scale);
        }
    }

    /** The left button pressed: the player swings, and hits the entity or starts breaking the block it looks at. */
    private void clickMouse() {
        if (this.leftClickCounter > 0) {
            return;
        }
        this.player.swingItem();
        RayTraceResult hit = this.entityRenderer.objectMouseOver;
        if (hit != null && hit.typeOfHit == RayTraceType.ENTITY) {
            this.playerController.attackEntity(this.player, hit.entityHit);
        } else if (hit != null && hit.typeOfHit == RayTraceType.BLOCK && this.world.getBlockState(hit.getBlockPos()).getBlock().getMaterial() != Material.AIR) {
            this.playerController.damageBlock(hit.getBlockPos(), hit.sideHit);
        } else if (this.playerController.isNotCreative()) {
            this.leftClickCounter = 10;
        }
    }

    /** The left button held (or let go): breaking the block looked at goes on (or stops). */
    private void sendClickBlockToController(boolean attacking) {
        if (!attacking) {
            this.leftClickCounter = 0;
        }
        if (this.leftClickCounter > 0 || this.player.isUsingItem()) {
            return;
        }
        RayTraceResult hit = this.entityRenderer.objectMouseOver;
        if (attacking && hit != null && hit.typeOfHit == RayTraceType.BLOCK) {
            BlockPos pos = hit.getBlockPos();
            if (this.world.getBlockState(pos).getBlock().getMaterial() != Material.AIR && this.playerController.continueDestroyBlock(pos, hit.sideHit)) {
                this.player.swingItem();
            }
        } else {
            this.playerController.cancelDestroyBlock();
        }
    }

    /**
     * The right button pressed (or held four ticks): uses the entity looked at, or the held item
     * on the block face looked at (a block item places its block), or else the held item in the air.
     */
    private void rightClickMouse() {
        this.rightClickDelayTimer = 4;
        ItemStack stack = this.player.inventory.getCurrentItem();
        RayTraceResult hit = this.entityRenderer.objectMouseOver;
        if (hit != null && hit.typeOfHit == RayTraceType.ENTITY) {
            if (this.playerController.interactWithEntityAt(this.player, hit.entityHit, hit) || this.playerController.interactWithEntity(this.player, hit.entityHit)) {
                return;
            }
        } else if (hit != null && hit.typeOfHit == RayTraceType.BLOCK && this.world.getBlockState(hit.getBlockPos()).getBlock().getMaterial() != Material.AIR) {
            int count = stack != null ? stack.count : 0;
            if (this.playerController.useItemOnBlock(this.player, this.world, stack, hit.getBlockPos(), hit.sideHit, hit.hitVec)) {
                this.player.swingItem();
                if (stack != null && stack.count == 0) {
                    this.player.inventory.slots[this.player.inventory.selectedSlot] = null;
                } else if (stack != null && stack.count != count) {
                    this.entityRenderer.getHandRenderer().resetEquipProgress();
                }
                return;
            }
        }
        stack = this.player.inventory.getCurrentItem();
        if (stack != null && this.playerController.useItemOnEntity(this.player, this.world, stack)) {
            this.entityRenderer.getHandRenderer().resetEquipProgress();
        }
    }
}
