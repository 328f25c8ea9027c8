package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import lombok.Lombok;

import org.lwjgl.input.Keyboard;

public class KeybindConfig extends ConfigFile {

    public KeybindConfig(final String name, final boolean appdataConfig, final boolean option) {
        super(name, appdataConfig, option);
    }

    @Override
    public void load() {
        try {
            final BufferedReader br = new BufferedReader(new FileReader(getPath()));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.indexOf(":") >= 0) {
                    final String[] configEntry = line.split(":", -1);
                    final String moduleName = configEntry[0];
                    final String moduleKeybindName = configEntry[1];
                    Module module = Client.getModuleManager().findByName(moduleName);
                    if (!moduleKeybindName.isEmpty() && module != null) {
                        module.setKeyCode(Keyboard.getKeyIndex(moduleKeybindName.toUpperCase()));
                    }
                }
            }
            br.close();
            System.out.println("Loaded " + this.getName() + " File!");
        } catch (Throwable exception) {
            throw Lombok.sneakyThrow(exception);
        }
    }

    @Override
    public void save() {
        try {
            final PrintWriter pw = new PrintWriter(new FileWriter(getPath()));
            Client.getModuleManager();
            for (final Module module : ModuleManager.entries) {
                pw.println(module.getName() + ":" + Keyboard.getKeyName(module.getKeyCode()));
            }
            pw.close();
        } catch (Throwable exception) {
            throw Lombok.sneakyThrow(exception);
        }
    }
}
