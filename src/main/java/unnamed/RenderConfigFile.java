/*
 * Reads and writes the settings of RENDER-category modules as "module:setting:value" lines in the
 * file from getFile(). load matches each line's first two fields against SettingManager.commands,
 * ignoring case, and hands the third to setValue. save syncs through ConfigSync first, then writes
 * one line per RENDER setting, producing the format load reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class RenderConfigFile extends ConfigFile {

    public RenderConfigFile(String name, boolean coreFile, boolean friendFile) {
        super(name,coreFile,friendFile);
    }

    @Override
    public void load() throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(this.getFile()));
        String line;
        while ((line = in.readLine()) != null) {
            // Lines need three colon-separated fields: "a:b" or "a:b:" is skipped.
            if (line.indexOf(":") >= 0) {
                String[] parts = line.split(":");
                if (parts.length < 3) {
                    continue;
                }
                String modname = parts[0];
                String setting = parts[1];
                String parent = parts[2];
                for (Setting c : SettingManager.commands) {
                    // Only the module is null-checked here; the setting's name and value are not.
                    if (c.getModule() != null && c.getModule().getCategory().equals(Category.RENDER)) {
                        if (c.getModule().getName().equalsIgnoreCase(modname) && c.getName().equalsIgnoreCase(setting)) {
                            Logger.log(String.format("Setting %s module's value %s", c.getModule().getName(), c.getName()));
                            // Each line is applied to every matching setting, so a later line for
                            // the same pair wins.
                            setValue(c, parent);
                        }
                    }
                }
            }
        }
        System.out.println("Loaded " + getName() + " File!");
        in.close();
    }

    @Override
    public void save() throws IOException {
        // Opening the FileWriter empties the file, so it ends up holding only RENDER settings.
        PrintWriter out = new PrintWriter(new FileWriter(getFile()));
        ConfigSync.sync();
        for (Setting c : SettingManager.commands) {
            if (c.getModule() != null) {
                if (c.getModule().getCategory() == Category.RENDER) {
                    // A setting Y of module X holding 5 becomes the line X:Y:5.
                    out.println(c.getModule().getName() + ":" + c.getName() + ":" + c.value);
                }
            }
        }
        out.close();
    }
}
