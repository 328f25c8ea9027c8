package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

/**
 * The modules of the add-on layer. It is the {@link CommandRegistry} list under the names its
 * other callers use: {@code modules}, {@code entries} and {@code commands} are one list.
 */
public class ModuleRegistry extends CommandRegistry {
    public static ArrayList<Module> modules = CommandRegistry.commands;
    public static ArrayList<Module> entries = CommandRegistry.commands;

    /**
     * Registers the client's modules (each module with a chat command adds it to the
     * {@link CommandManager}), the command that turns the modules back on, and starts the
     * CommandManager, which runs prefixed chat lines. The TabGui is shown from the start.
     */
    public ModuleRegistry() {
        this.add(new TabGuiModule());
        this.add(new ClickGuiModule());
        this.add(new FontModule());
        this.add(new Chams());
        this.add(new EspModule());
        this.add(new NametagsModule());
        this.add(new StorageESP());
        this.add(new Freecam());
        this.add(new FastConsumeModule());
        this.add(new NoSlow());
        this.add(new LongHop());
        this.add(new PhaseModule());
        CommandManager.commands.add(new ToggleModulesCommand(this, "on", "Turns every module that is off back on.", "on", true));
        new CommandManager();
        this.getModule(TabGuiModule.class).setEnabled(true);
    }

    /**
     * Switches each module bound to the key, as a key pressed with no screen open does. KEY_NONE,
     * which the keyboard reports for a key it has no code for, is the bind of the modules with none.
     */
    public static void toggleBoundTo(int key) {
        for (Module module : modules) {
            if (key != Keyboard.KEY_NONE && module.getKeyCode() == key) {
                module.toggle();
            }
        }
    }

    /** Gives the module called name the display name value; an unknown name changes nothing. */
    public static void addNamed(String name, String value) {
        Module module = findByName(name);
        if (module != null) {
            module.setDisplayName(value);
        }
    }

    /** The modules asked for while none of their class is registered; they stay switched off. */
    private static final Map<Class<? extends Module>, Module> UNREGISTERED = new HashMap<>();

    /**
     * The registered module of exactly this class. Static, as isEnabled is, so the game may ask
     * through a registry that was never built (without --debug): then it gets a module of the class
     * that is registered nowhere and stays switched off.
     */
    public static Module getModule(Class<? extends Module> clazz) {
        for (Module module : modules) {
            if (module.getClass() == clazz) {
                return module;
            }
        }
        return UNREGISTERED.computeIfAbsent(clazz, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make module " + key.getSimpleName(), e);
            }
        });
    }

    public Module findByClass(Class<? extends Module> clazz) {
        return this.getModule(clazz);
    }

    /**
     * Whether the module called name is registered and switched on. Static, so the game may ask
     * through a registry that was never built (without --debug): no module is on.
     */
    public static boolean isEnabled(String name) {
        Module module = findByName(name);
        return module != null && module.isEnabled();
    }
}
