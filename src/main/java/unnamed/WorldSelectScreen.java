package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of the worlds saved in the game directory's saves folder, newest first: a double click
 * on a row, or the select button, plays that world; the create button makes a new world and plays it.
 */
public class WorldSelectScreen extends ParentScreen {
    private final Screen parent;
    private PlayerSlotList list;

    // The state the world list (PlayerSlotList) reads and sets.

    /** The saved worlds listed, one WorldSummary each. */
    public List worlds = new ArrayList();
    /** The row chosen in the list; -1 while none is. */
    public int selectedIndex = -1;
    /** The buttons that act on the chosen world; enabled only while a row is chosen. */
    public Button selectButton;
    /** The list enables these with the others; nothing acts on them yet, so they are not shown. */
    public Button deleteButton;
    public Button renameButton;
    public Button recreateButton;
    /** Shown, with the row's number, for a world saved without a name. */
    public String defaultWorldName;
    /** Shown for a world that must be converted before it is played. */
    public String conversionNotice;
    /** The game modes' names, by game type id. */
    public String[] gameModeNames;
    /** Formats a world's last-played time. */
    public DateFormat dateFormat = new SimpleDateFormat();
    public FontRenderer textRenderer = GameClient.getInstance().fontRenderer;

    public WorldSelectScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.defaultWorldName = translate("selectWorld.world");
        this.conversionNotice = translate("selectWorld.conversion");
        this.gameModeNames = new String[] {translate("gameMode.survival"), translate("gameMode.creative"),
            translate("gameMode.adventure"), translate("gameMode.spectator")};
        this.loadWorlds();
        this.list = new PlayerSlotList(this, this.mc);
        this.selectButton = new Button(1, this.width / 2 - 154, this.height - 52, 150, 20, translate("selectWorld.select"));
        this.buttons.add(this.selectButton);
        this.buttons.add(new Button(3, this.width / 2 + 4, this.height - 52, 150, 20, translate("selectWorld.create")));
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, translate("gui.cancel")));
        this.deleteButton = new Button(2, 0, 0, translate("selectWorld.delete"));
        this.renameButton = new Button(6, 0, 0, translate("selectWorld.rename"));
        this.recreateButton = new Button(7, 0, 0, translate("selectWorld.recreate"));
        this.selectButton.enabled = false;
    }

    /** Reads level.dat of each folder under saves; a folder without one is no world. */
    private void loadWorlds() {
        this.worlds.clear();
        this.selectedIndex = -1;
        File[] folders = this.savesDir().listFiles();
        if (folders == null) {
            return;
        }
        List<WorldSummary> found = new ArrayList<WorldSummary>();
        for (File folder : folders) {
            WorldInfo info = folder.isDirectory() && new File(folder, "level.dat").isFile()
                ? new AnvilSaveHandler(this.savesDir(), folder.getName(), false).getWorldInfo() : null;
            if (info != null) {
                found.add(new WorldSummary(folder.getName(), info.getLevelName(), info.getLastPlayed(),
                    info.getStorageVersion() != 19133, info.getGameType(), info.isHardcore(), info.allowCommands));
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.getPriority(), a.getPriority()));
        this.worlds.addAll(found);
    }

    private File savesDir() {
        return new File(this.mc.gameDir, "saves");
    }

    /** Plays the world in the list's row. */
    public void playWorld(int index) {
        WorldSummary world = (WorldSummary) this.worlds.get(index);
        this.mc.loadSave(world.getKey(), world.getName(), null);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.mc.displayScreen(this.parent);
        } else if (button.id == 1) {
            this.playWorld(this.selectedIndex);
        } else if (button.id == 3) {
            String name = translate("selectWorld.newWorld");
            String folder = name;
            while (new File(this.savesDir(), folder).exists()) {
                folder = folder + "-";
            }
            this.mc.loadSave(folder, name, new WorldConfig(new java.util.Random().nextLong(), GameType.SURVIVAL, true, false, WorldType.DEFAULT));
        }
    }

    @Override
    public void mouseEvent() {
        super.mouseEvent();
        this.list.handleMouse();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.list.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, translate("selectWorld.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
