package unnamed;

/**
 * Static access to the add-on layer's parts that {@link Launcher} builds.
 */
public class Client {
    /** Chat lines starting with this run as commands. */
    public static String commandPrefix = ".";

    public static ModuleRegistry getModuleManager() {
        return Launcher.getModuleRegistry();
    }

    public static ConfigRegistry getConfig() {
        return Launcher.getConfigRegistry();
    }

    private static final Client INSTANCE = new Client();

    /**
     * The font the add-on GUIs draw in while the font module's custom font is on; the font module
     * sets it.
     */
    public static CustomFontRenderer font;

    public static Client getInstance() {
        return INSTANCE;
    }

    public static Client setup() {
        return INSTANCE;
    }

    public static ModuleRegistry getUi() {
        return getModuleManager();
    }

    /** Resets the GL colour to opaque white before the GUIs draw their boxes. */
    public static void prepareRender() {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** The GUIs' colour palette. */
    public static ColorUtil refresh() {
        return ColorUtil.getPalette();
    }

    /** The module registry, as the controller reaches it. */
    public static ModuleRegistry getModules() {
        return getModuleManager();
    }

    /**
     * Called when the player attacks an entity, before the attack goes to the server. The modules
     * hear of the attack through the EntityEvent posted right after it; this hook does nothing else.
     */
    public static void onEntityAttack() {
    }

    /** The client's own player. */
    public static ClientPlayer getPlayer() {
        return GameClient.getInstance().player;
    }
}
