package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class AddonTest {
    /** The modules and commands as the client registers them at start. */
    private static ModuleRegistry registry;

    @BeforeClass
    public static void register() {
        registry = new ModuleRegistry();
    }

    static class Probe extends Module {
        final List<String> calls = new ArrayList<>();
        final Setting<Boolean> flag = new Setting<>(this, "Flag", false);

        Probe() {
            super("Probe", 0, 0, Category.MOVEMENT, "test module", new String[] {"pr"}, true);
        }

        @Override
        protected void onEnable() {
            this.calls.add("enable");
        }

        @Override
        protected void onDisable() {
            this.calls.add("disable");
        }

        @EventTarget(priority = 4)
        public void last(PreMotionEvent event) {
            this.calls.add("4");
        }

        @EventTarget(priority = 0)
        private void first(PreMotionEvent event) {
            this.calls.add("0");
            event.setCancelled(true);
        }

        @EventTarget
        public void middle(PreMotionEvent event) {
            this.calls.add("2");
        }
    }

    @Test
    public void toggleRegistersOnTheBusAndHandlersRunByPriority() {
        Probe probe = new Probe();
        assertFalse(EventManager.call(new PreMotionEvent(0.0D, 0.0D, 0.0D, 0.0F, 0.0F, true)).isCancelled());

        probe.toggle();
        boolean sent = !EventManager.call(new PreMotionEvent(0.0D, 0.0D, 0.0D, 0.0F, 0.0F, true)).isCancelled();
        probe.toggle();
        EventManager.call(new PreMotionEvent(0.0D, 0.0D, 0.0D, 0.0F, 0.0F, true));

        assertFalse(sent);
        assertEquals(Arrays.asList("enable", "0", "2", "4", "disable"), probe.calls);
    }

    @Test
    public void commandTurnsDisabledModulesBackOn() {
        Probe probe = new Probe();
        List<Module> registered = new ArrayList<>(ModuleRegistry.modules);
        ModuleRegistry.modules.clear();
        ModuleRegistry.modules.add(probe);
        new ClientConnection(new Connection(PacketDirection.CLIENTBOUND)).sendPacket(new ChatPacket(Client.commandPrefix + "on"));
        ModuleRegistry.modules.clear();
        ModuleRegistry.modules.addAll(registered);

        assertTrue(probe.isEnabled());
        probe.toggle();
    }

    @Test
    public void aKeyWithNoCodeSwitchesNoModuleThatHasNoKey() {
        Probe probe = new Probe();
        List<Module> registered = new ArrayList<>(ModuleRegistry.modules);
        ModuleRegistry.modules.clear();
        ModuleRegistry.modules.add(probe);
        ModuleRegistry.toggleBoundTo(Keyboard.KEY_NONE);
        ModuleRegistry.modules.clear();
        ModuleRegistry.modules.addAll(registered);

        assertFalse(probe.isEnabled());
    }

    @Test
    public void chatLineWithThePrefixRunsItsCommandInsteadOfBeingSent() {
        List<Packet> sent = new ArrayList<>();
        ClientConnection connection = new ClientConnection(new Connection(PacketDirection.CLIENTBOUND) {
            @Override
            public void send(Packet packet) {
                sent.add(packet);
            }
        });
        EspModule esp = (EspModule) registry.getModule(EspModule.class);

        connection.sendPacket(new ChatPacket(Client.commandPrefix + "esp outline"));
        connection.sendPacket(new ChatPacket("esp box"));
        connection.sendPacket(new ChatPacket(Client.commandPrefix + "nosuchcommand"));

        assertEquals(EspMode.LEMON, esp.mode.value);
        assertEquals(1, sent.size());
        assertEquals("esp box", ((ChatPacket) sent.get(0)).getText());
    }

    @Test
    public void aTabGuiCategoryWithNoModulesHasNoSelectedEntry() {
        TabGui tabGui = new TabGui();
        EventManager.unregister(tabGui);
        assertNull(new SettingNode(tabGui, "Combat").getSelectedChild());
    }

    @Test
    public void tabGuiSettingsOfAModuleStartAtTheirFirstRow() throws Exception {
        Field files = configFiles();
        Field modules = Launcher.class.getDeclaredField("moduleRegistry");
        modules.setAccessible(true);
        modules.set(null, registry);
        Chams chams = (Chams) registry.getModule(Chams.class);
        TabGui tabGui = new TabGui();
        EventManager.unregister(tabGui);

        // Render, ESP (the fifth module), into its settings and down to Items, their fifth row; back
        // out, up to Chams, into its two settings and Return on the first, Players.
        int[] keys = {Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_RIGHT, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN,
                Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_RETURN, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN,
                Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_LEFT, Keyboard.KEY_UP, Keyboard.KEY_RETURN,
                Keyboard.KEY_RETURN};
        for (int key : keys) {
            tabGui.onKeyPressed(new KeyPressEvent(key));
        }
        modules.set(null, null);
        files.set(null, null);

        assertFalse(chams.players.value);
        chams.players.value = true;
    }

    @Test
    public void configFileSavesAndLoadsSettings() throws Exception {
        ConfigFile.directory = Files.createTempDirectory("addon").toFile();
        Probe probe = new Probe();
        ModuleRegistry.modules.add(probe);
        MovementConfigFile file = new MovementConfigFile("movement", true, true);

        probe.flag.value = true;
        file.save();
        probe.flag.value = false;
        file.load();

        assertTrue(probe.flag.value);
        assertTrue(new String(Files.readAllBytes(file.getFile().toPath())).contains("Probe:Flag:true"));
        ModuleRegistry.modules.remove(probe);
    }

    @Test
    public void configLinesWithoutAValueAreSkippedAtStart() throws Exception {
        ConfigFile.directory = Files.createTempDirectory("addon").toFile();
        for (String name : new String[] {"keybinds", "combat", "movement", "render"}) {
            Files.write(new File(ConfigFile.directory, name + ".txt").toPath(), "Probe:\nProbe:Flag:\n".getBytes());
        }
        new ConfigRegistry();
    }

    @Test
    public void clickGuiModeArrowStepsFromTheModeShown() {
        EspModule esp = (EspModule) registry.getModule(EspModule.class);
        esp.mode.value = EspMode.NORMAL;

        // The right arrow of a row at (0, 0): x 59 to 88, y 1.5 to 10.5.
        new EnumSettingComponent(null, esp, esp.mode).onClick(70, 5, 0);

        assertEquals(EspMode.BOX, esp.mode.value);
    }

    @Test
    public void tabGuiModeRowStepsFromTheModeShown() throws Exception {
        Field files = configFiles();
        EspModule esp = (EspModule) registry.getModule(EspModule.class);
        esp.mode.value = EspMode.NORMAL;
        TabGui tabGui = new TabGui();
        EventManager.unregister(tabGui);

        // The mode is the first row of ESP's settings.
        new SettingsListRenderer(esp, tabGui).select();
        files.set(null, null);

        assertEquals(EspMode.BOX, esp.mode.value);
    }

    @Test
    public void tabGuiStepOfAWholeNumberIsReadBackAtTheNextStart() throws Exception {
        Field files = configFiles();
        NametagsModule tags = (NametagsModule) registry.getModule(NametagsModule.class);
        tags.sizeSetting.reset();
        TabGui tabGui = new TabGui();
        EventManager.unregister(tabGui);

        // The size is the first row of the name tags' settings; the step saves the config files.
        new SettingsListRenderer(tags, tabGui).increment();
        files.set(null, null);
        tags.sizeSetting.reset();
        RenderConfigFile file = new RenderConfigFile("render", true, true);
        file.load();

        assertTrue(Files.readAllLines(file.getFile().toPath()).contains("Nametags:Size:3"));
    }

    @Test
    public void clickGuiSettingsClosedByARightClickGiveTheRowItsHeightBack() {
        SubMenuModuleButton row = new SubMenuModuleButton(new ClickGuiPanel("Render"), registry.getModule(StorageESP.class));
        // The settings are open: the sub menu has made the row as tall as itself.
        row.subMenu.expanded = true;
        row.setDefaultValue(50);

        // A right click on the row at (0, 0), then the next frame.
        row.onClick(50, 10, 1);
        row.subMenu.render(1, 20, 0, 0, 0);

        assertFalse(row.subMenu.expanded);
        assertEquals(20, row.getDefaultValue(), 0);
    }

    @Test
    public void clickGuiClickOnTheLastModulesOpenedSettingsReachesThem() {
        ClickGuiPanel panel = new ClickGuiPanel("Render");
        panel.setIncrement(100);
        SubMenuModuleButton row = new SubMenuModuleButton(panel, registry.getModule(StorageESP.class));
        panel.children.add(row);
        // As the screen builds it: the header and one row, the resize strip at y 36 to 44.
        panel.updateContentHeight();

        // The row's settings open (ModuleButton.render makes the row as tall as they are), and the
        // first setting row, at y 38 to 50, is clicked.
        row.setDefaultValue(22 + row.subMenu.getDefaultValue());
        panel.onClick(50, 40, 0);

        assertFalse(panel.scrollActive);
    }

    /** The config files in a new folder, built as Launcher.start builds them, for the GUIs that save. */
    private static Field configFiles() throws Exception {
        ConfigFile.directory = Files.createTempDirectory("addon").toFile();
        Field files = Launcher.class.getDeclaredField("configRegistry");
        files.setAccessible(true);
        files.set(null, new ConfigRegistry());
        return files;
    }
}
