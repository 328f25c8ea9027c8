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
public class GameClient {
    private static final Logger LOGGER = LogManager.getLogger();
    private static GameClient instance;

    public final LaunchConfig config;
    public final File gameDir;
    public int displayWidth;
    public int displayHeight;
    private volatile boolean running = true;
    private final TextureManager textureManager = new TextureManager();

    public GameClient(LaunchConfig config) {
        instance = this;
        this.config = config;
        this.gameDir = config.directories.gameDir;
        this.displayWidth = config.window.width > 0 ? config.window.width : 1;
        this.displayHeight = config.window.height > 0 ? config.window.height : 1;
    }

    public static GameClient getInstance() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    /** Asks the running client to stop; the loop ends at the start of its next frame. */
    public static void shutdown() {
        if (instance != null) {
            instance.running = false;
        }
    }

    public void run() {
        try {
            this.createDisplay();
            while (this.running) {
                if (Display.isCloseRequested()) {
                    shutdown();
                    continue;
                }
                this.runFrame();
            }
        } catch (LWJGLException e) {
            LOGGER.fatal("Could not open the window", e);
        } finally {
            LOGGER.info("Stopping!");
            if (Display.isCreated()) {
                Display.destroy();
            }
        }
    }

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
        LOGGER.info("LWJGL Version: " + org.lwjgl.Sys.getVersion());
    }

    private void runFrame() {
        if (Display.wasResized()) {
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
        }
        while (Keyboard.next()) {
        }
        while (Mouse.next()) {
        }
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        Display.update();
        Display.sync(60);
    }
}
