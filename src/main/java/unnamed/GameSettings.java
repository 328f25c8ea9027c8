package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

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
            case SENSITIVITY:
                return this.mouseSensitivity;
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
            case SENSITIVITY:
                this.mouseSensitivity = value;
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
    private final Map<Listener, Float> soundLevels = new EnumMap<Listener, Float>(Listener.class);

    public float getFloat(Listener category) {
        Float level = this.soundLevels.get(category);
        return level == null ? 1.0F : level;
    }
    /** The debug screen is shown. */
    public boolean showDebugInfo;
    /** The frame-time graph is drawn under the debug screen. */
    public boolean showLagometer;
    /** Textures are uploaded in the red/cyan colours of 3-D anaglyph glasses. */
    public boolean anaglyph;

    /** Smooth lighting: light is blended across a face's corners instead of one level per face. */
    public boolean smoothLighting = true;

    /** The key that opens chat in the game: T. */
    public KeyBinding chatKey = new KeyBinding("key.chat", org.lwjgl.input.Keyboard.KEY_T, "key.categories.multiplayer");

    /** Whether item tooltips show their advanced lines. */
    public boolean advancedTooltips;

    /** Whether the key with this code is held down. */
    public static boolean isKeyDown(int key) {
        return org.lwjgl.input.Keyboard.isKeyDown(key);
    }

    public static boolean isKeyDown(KeyBinding binding) {
        return binding.isDown();
    }

    /** The game runs as the demo. */
    public boolean demo;

    /** The movement keys: W, S, A and D walk, space jumps, left shift sneaks. */
    public KeyBinding forwardKey = new KeyBinding("key.forward", org.lwjgl.input.Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding backKey = new KeyBinding("key.back", org.lwjgl.input.Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding leftKey = new KeyBinding("key.left", org.lwjgl.input.Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding rightKey = new KeyBinding("key.right", org.lwjgl.input.Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding jumpKey = new KeyBinding("key.jump", org.lwjgl.input.Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding sneakKey = new KeyBinding("key.sneak", org.lwjgl.input.Keyboard.KEY_LSHIFT, "key.categories.movement");
    /** Every binding, as the controls screen lists them. */
    /** Held down, shows the player list over the world: Tab. */
    public KeyBinding playerListKey = new KeyBinding("key.playerlist", org.lwjgl.input.Keyboard.KEY_TAB, "key.categories.multiplayer");
    /** Held with forward, sprints (as a double tap of forward does): left Control. */
    public KeyBinding sprintKey = new KeyBinding("key.sprint", org.lwjgl.input.Keyboard.KEY_LCONTROL, "key.categories.movement");
    /** Opens the player's inventory: E. */
    public KeyBinding inventoryKey = new KeyBinding("key.inventory", org.lwjgl.input.Keyboard.KEY_E, "key.categories.inventory");
    /** Select the hotbar's slots: the keys 1 to 9. */
    public KeyBinding[] hotbarKeys = new KeyBinding[9];
    {
        for (int i = 0; i < 9; i++) {
            this.hotbarKeys[i] = new KeyBinding("key.hotbar." + (i + 1), org.lwjgl.input.Keyboard.KEY_1 + i, "key.categories.inventory");
        }
    }
    public KeyBinding[] keyBindings = org.apache.commons.lang3.ArrayUtils.addAll(new KeyBinding[] {this.forwardKey, this.leftKey, this.backKey, this.rightKey, this.jumpKey, this.sneakKey, this.sprintKey, this.inventoryKey, this.chatKey, this.playerListKey}, this.hotbarKeys);

    /** How far the clouds are raised above height 128, in steps of 128 blocks; 0 leaves them at 128. */
    public float cloudsHeight;

    /** The options switched on and off (GameOption.isToggle): whether each is on. */
    public boolean isOptionOn(GameOption option) {
        switch (option) {
            case CHAT_COLOR:
                return this.chatColours;
            case TOUCHSCREEN:
                return this.showIcons;
            case SMOOTH_LIGHTING:
                return this.smoothLighting;
            case ENTITY_SHADOWS:
                return this.shadows;
            default:
                return false;
        }
    }

    public void switchOption(GameOption option) {
        boolean on = !this.isOptionOn(option);
        switch (option) {
            case CHAT_COLOR:
                this.chatColours = on;
                break;
            case TOUCHSCREEN:
                this.showIcons = on;
                break;
            case SMOOTH_LIGHTING:
                this.smoothLighting = on;
                break;
            case ENTITY_SHADOWS:
                this.shadows = on;
                break;
            default:
                break;
        }
    }

    /** The names of the selected resource packs (folders or zips in the packs folder), the top one first. */
    public List<String> resourcePacks = new ArrayList<String>();
    /** The screen mode used in full screen, "WIDTHxHEIGHT"; the desktop's while empty. */
    public String fullscreenMode = "";
    /** The language and view distance (in chunks) told to the server with the other settings. */
    public String language = "en_US";
    public int renderDistanceChunks = 8;

    /** The parts of the player's skin shown to others. */
    private final Set<PlayerPart> modelParts = EnumSet.allOf(PlayerPart.class);

    public boolean isModelPartEnabled(PlayerPart part) {
        return this.modelParts.contains(part);
    }

    /** Shows or hides the part, and tells the server. */
    public void switchModelPartEnabled(PlayerPart part) {
        if (!this.modelParts.remove(part)) {
            this.modelParts.add(part);
        }
        this.sendSettingsToServer();
    }

    /** The shown parts as bits, the part's ordinal giving the bit. */
    public int getModelParts() {
        int bits = 0;
        for (PlayerPart part : this.modelParts) {
            bits |= 1 << part.ordinal();
        }
        return bits;
    }

    /** Sends the settings the server keeps of a player over the client's connection, when there is one. */
    public void sendSettingsToServer() {
        ClientConnection connection = GameClient.getInstance().getConnection();
        if (connection != null) {
            connection.sendPacket(new EntryData(this.language, this.renderDistanceChunks, EntryKind.byId(this.scrolling.getId()), this.chatColours, this.getModelParts()));
        }
    }

    private static final Logger LOGGER = LogManager.getLogger();
    /** The file the options are kept in; none until loadOptions names it. */
    private File optionsFile;
    /** The file's lines as read, "name:value" by name; saving writes back those this client does not know. */
    private final Map<String, String> savedLines = new LinkedHashMap<String, String>();

    /** Reads the options from the file, which saveOptions then writes; a missing file leaves the defaults. */
    public void loadOptions(File file) {
        this.optionsFile = file;
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    this.savedLines.put(line.substring(0, colon), line.substring(colon + 1));
                }
            }
        } catch (IOException e) {
            LOGGER.error("Failed to load options", e);
        }
        for (Map.Entry<String, String> line : this.savedLines.entrySet()) {
            try {
                this.readOption(line.getKey(), line.getValue());
            } catch (RuntimeException e) {
                LOGGER.warn("Skipping bad option: " + line.getKey() + ":" + line.getValue());
            }
        }
    }

    private void readOption(String name, String value) {
        for (GameOption option : GameOption.values()) {
            if (name.equals(optionName(option))) {
                if (option.isToggle()) {
                    if (this.isOptionOn(option) != Boolean.parseBoolean(value)) {
                        this.switchOption(option);
                    }
                } else {
                    this.setSettingValue(option, Float.parseFloat(value));
                }
            }
        }
        for (KeyBinding binding : this.keyBindings) {
            if (name.equals("key_" + binding.getName())) {
                binding.setKeyCode(Integer.parseInt(value));
            }
        }
        for (PlayerPart part : PlayerPart.values()) {
            if (name.equals("modelPart_" + part.name().toLowerCase()) && this.isModelPartEnabled(part) != Boolean.parseBoolean(value)) {
                this.modelParts.remove(part);
                if (Boolean.parseBoolean(value)) {
                    this.modelParts.add(part);
                }
            }
        }
        if (name.equals("guiScale")) {
            this.guiScale = Integer.parseInt(value);
        } else if (name.equals("chatVisibility")) {
            this.scrolling = Visibility.byId(Integer.parseInt(value));
        } else if (name.equals("fullscreenResolution")) {
            this.fullscreenMode = value;
        } else if (name.equals("resourcePacks")) {
            this.resourcePacks = new ArrayList<String>(Arrays.asList(new Gson().fromJson(value, String[].class)));
        }
    }

    /** The option's name in the file: its translation key's last part ("opacity", "framerateLimit"), chat ones prefixed. */
    private static String optionName(GameOption option) {
        String key = option.getTranslationKey();
        return key.startsWith("options.chat.") ? "chat_" + key.substring(13) : key.substring(8);
    }

    /** Writes the options to the file loadOptions read; does nothing before it. */
    public void saveOptions() {
        if (this.optionsFile == null) {
            return;
        }
        for (GameOption option : GameOption.values()) {
            this.savedLines.put(optionName(option), option.isToggle() ? String.valueOf(this.isOptionOn(option)) : String.valueOf(this.getSettingValue(option)));
        }
        this.savedLines.put("guiScale", String.valueOf(this.guiScale));
        this.savedLines.put("chatVisibility", String.valueOf(this.scrolling.getId()));
        this.savedLines.put("fullscreenResolution", this.fullscreenMode);
        this.savedLines.put("resourcePacks", new Gson().toJson(this.resourcePacks));
        for (KeyBinding binding : this.keyBindings) {
            this.savedLines.put("key_" + binding.getName(), String.valueOf(binding.getKeyCode()));
        }
        for (PlayerPart part : PlayerPart.values()) {
            this.savedLines.put("modelPart_" + part.name().toLowerCase(), String.valueOf(this.isModelPartEnabled(part)));
        }
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, String> line : this.savedLines.entrySet()) {
            lines.add(line.getKey() + ":" + line.getValue());
        }
        try {
            Files.write(this.optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Failed to save options", e);
        }
    }

    /** The field of view, in degrees up and down the screen. */
    public float fovSetting = 70.0F;
    /** The view sways with the player's steps. */
    public boolean viewBobbing = true;
    /** How bright the darkest light is drawn, from 0 (moody) to 1 (bright). */
    public float gammaSetting;
    /** How fast the mouse turns the player, 0..1: at 0.5 a pixel turns it by 0.15 degrees. */
    public float mouseSensitivity = 0.5F;
}
