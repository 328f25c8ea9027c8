package unnamed;

/**
 * The game's options. It holds what the built parts read; the rest comes with their parts.
 */
public class GameSettings {

    /** How much of the chat is shown. */
    public Visibility scrolling = Visibility.FULL;
    /** Opacity of the chat text, 0..1; the background follows it. */
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    /** The chat's width as a fraction of its range, 0..1 (40 to 320 pixels). */
    public float chatWidth = 1.0F;
    /** The chat's height as a fraction of its range, 0..1 (20 to 180 pixels), while it is open. */
    public float chatHeightFocused = 1.0F;
    /** The same while it is closed: 10 lines. */
    public float chatHeightUnfocused = 0.4375F;
    /** Shows the chat's colours and styles; off, their formatting codes are dropped. */
    public boolean chatColours = true;
    /** Draws text with the Unicode glyph pages instead of the ASCII sheet. */
    public boolean forceUnicodeFont;
    /** Shows list entries' icons and buttons without the mouse over them, as for touch input. */
    public boolean showIcons;
    public int maxFramerate = 120;
    /** The GUI scale: 0 is automatic, otherwise the factor 1, 2, 3 ... */
    public int guiScale;

    public float getSettingValue(GameOption option) {
        switch (option) {
            case CHAT_OPACITY:
                return this.chatOpacity;
            case CHAT_SCALE:
                return this.chatScale;
            case CHAT_WIDTH:
                return this.chatWidth;
            case CHAT_HEIGHT_FOCUSED:
                return this.chatHeightFocused;
            case CHAT_HEIGHT_UNFOCUSED:
                return this.chatHeightUnfocused;
            case FRAMERATE_LIMIT:
                return this.maxFramerate;
            default:
                return 0.0F;
        }
    }

    public void setSettingValue(GameOption option, float value) {
        switch (option) {
            case CHAT_OPACITY:
                this.chatOpacity = value;
                break;
            case CHAT_SCALE:
                this.chatScale = value;
                break;
            case CHAT_WIDTH:
                this.chatWidth = value;
                break;
            case CHAT_HEIGHT_FOCUSED:
                this.chatHeightFocused = value;
                break;
            case CHAT_HEIGHT_UNFOCUSED:
                this.chatHeightUnfocused = value;
                break;
            case FRAMERATE_LIMIT:
                this.maxFramerate = (int) value;
                break;
            default:
                break;
        }
    }

    /** The option's name and value as a slider shows them: "Width: 50%", "Max Framerate: 120". */
    public String getSettingDisplay(GameOption option) {
        String name = Translator.translate(option.getTranslationKey()) + ": ";
        float value = this.getSettingValue(option);
        if (option == GameOption.FRAMERATE_LIMIT) {
            return name + (int) value;
        }
        return name + (int) (value * 100.0F) + "%";
    }

    /** Entities cast a shadow on the ground below them. */
    public boolean shadows = true;
    /** The finer shadow drawing; entity shadows are drawn onto the blocks only without it. */
    public static boolean fancyShadows;

    /** The volume of each sound category, 0..1; a category never set plays at full volume. */
    private final java.util.Map<Listener, Float> soundLevels = new java.util.EnumMap<Listener, Float>(Listener.class);

    public float getFloat(Listener category) {
        Float level = this.soundLevels.get(category);
        return level == null ? 1.0F : level;
    }
    /** The debug screen is shown. */
    public boolean showDebugInfo;
    /** The frame-time graph is drawn under the debug screen. */
    public boolean showLagometer;
    /** Textures are uploaded in shades of grey. */
    public boolean grayscale;

    /** Smooth lighting: light is blended across a face's corners instead of one level per face. */
    public boolean smoothLighting = true;

    /** Key code that opens chat in the game: T. */
    public int chatKey = org.lwjgl.input.Keyboard.KEY_T;

    /** Whether item tooltips show their advanced lines. */
    public boolean advancedTooltips;

    /** Whether the key with this code is held down. */
    public static boolean isKeyDown(int key) {
        return org.lwjgl.input.Keyboard.isKeyDown(key);
    }

    /** The game runs as the demo. */
    public boolean demo;

    /** The movement keys: W, S, A and D walk, space jumps, left shift sneaks. */
    public KeyBinding forwardKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_W);
    public KeyBinding backKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_S);
    public KeyBinding leftKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_A);
    public KeyBinding rightKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_D);
    public KeyBinding jumpKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_SPACE);
    public KeyBinding sneakKey = new KeyBinding(org.lwjgl.input.Keyboard.KEY_LSHIFT);

    /** How far the clouds are raised above height 128, in steps of 128 blocks; 0 leaves them at 128. */
    public float cloudsHeight;
}
