package unnamed;

/**
 * Static access to the running game for the add-on layer: the client, its player, world and
 * settings, and the GUIs' renderer and palette. {@link #getInstance()} gives the instance that
 * answers questions about the player's movement.
 */
public class Wrapper {
    private static final Wrapper INSTANCE = new Wrapper();

    public static Wrapper getInstance() {
        return INSTANCE;
    }

    public static GameClient getGameInstance() {
        return GameClient.getInstance();
    }

    public static GameClient getGame() {
        return GameClient.getInstance();
    }

    public static GameClient getMinecraft() {
        return GameClient.getInstance();
    }

    public static Player getPlayer() {
        return GameClient.getInstance().player;
    }

    public static World getWorld() {
        return GameClient.getInstance().world;
    }

    public static GameSettings getGameSettings() {
        return GameClient.getInstance().gameSettings;
    }

    public static ColorUtil getColorHelper() {
        return ColorUtil.getPalette();
    }

    /** The renderer that clips the click GUI's panels to their boxes. */
    public static RenderUtils getClipper() {
        return RenderUtils.getInstance();
    }

    /** Whether the player is steering forward, back or sideways. */
    public boolean isMoving() {
        Player player = getPlayer();
        return player.moveForward != 0.0F || player.moveStrafing != 0.0F;
    }

    /** The player's horizontal speed in blocks per tick. */
    public double getSpeed() {
        Player player = getPlayer();
        return Math.sqrt(player.motionX * player.motionX + player.motionZ * player.motionZ);
    }
}
