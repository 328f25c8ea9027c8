package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AddonTest {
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
        assertFalse(EventManager.call(new PreMotionEvent()).isCancelled());

        probe.toggle();
        boolean sent = !EventManager.call(new PreMotionEvent()).isCancelled();
        probe.toggle();
        EventManager.call(new PreMotionEvent());

        assertFalse(sent);
        assertEquals(Arrays.asList("enable", "0", "2", "4", "disable"), probe.calls);
    }

    @Test
    public void commandTurnsDisabledModulesBackOn() {
        Probe probe = new Probe();
        new ModuleRegistry().add(probe);
        new ToggleModulesCommand(new ModuleRegistry(), "on", "", "", false).execute("on", new String[] {"on"});
        assertTrue(probe.isEnabled());
        probe.toggle();
        ModuleRegistry.modules.remove(probe);
    }

    @Test
    public void chatLineWithThePrefixRunsItsCommand() {
        EspModule esp = new EspModule();
        CommandManager manager = new CommandManager();
        PacketEvent event = EventManager.call(new PacketEvent(new ChatPacket(Client.commandPrefix + "esp outline")));
        PacketEvent plain = EventManager.call(new PacketEvent(new ChatPacket("esp box")));
        EventManager.unregister(manager);

        assertEquals(EspMode.LEMON, esp.mode.value);
        assertTrue(event.isVisited());
        assertFalse(plain.isVisited());
    }

    @Test
    public void configFileSavesAndLoadsSettings() throws Exception {
        ConfigFile.directory = Files.createTempDirectory("addon").toFile();
        Probe probe = new Probe();
        new ModuleRegistry().add(probe);
        MovementConfigFile file = new MovementConfigFile("movement", true, true);

        probe.flag.value = true;
        file.save();
        probe.flag.value = false;
        file.load();

        assertTrue(probe.flag.value);
        assertTrue(new String(Files.readAllBytes(file.getFile().toPath())).contains("Probe:Flag:true"));
        ModuleRegistry.modules.remove(probe);
    }
}
