/*
 * Reads and writes the settings of MOVEMENT-category modules as "module:setting:value" lines in
 * the file given by getFile(). load compares each line's module and setting names with
 * SettingManager.commands, ignoring case, and passes the third field to setValue. save calls
 * ConfigSync.sync and then writes one line per matching setting, so a saved file can be loaded
 * back.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MovementConfigFile extends ConfigFile {
    public MovementConfigFile(String name, boolean coreFile, boolean friendFile) {
        super(name,coreFile,friendFile);
    }

    @Override
    public void load() throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(this.getFile()));
        String line;
        while ((line = in.readLine()) != null) {
            // Needs three fields: "a:b" or "a:b:" is skipped.
            // Anything after a third colon is dropped.
            if (line.indexOf(":") >= 0) {
                String[] parts = line.split(":");
                if (parts.length < 3) {
                    continue;
                }
                String modname = parts[0];
                String setting = parts[1];
                String parent = parts[2];
                for (Setting c : SettingManager.commands) {
                    // Settings lacking a module, value or name are skipped before any method is
                    // called on them.
                    if (c.getModule() != null&&c.value !=null&&c.getName() != null) {
                        if (c.getModule().getCategory().equals(Category.MOVEMENT)) {
                            if (c.getModule().getName().equalsIgnoreCase(modname)&&c.getName().equalsIgnoreCase(setting)) {
                                Logger.log(String.format("Setting %s module's value %s", c.getModule().getName(), c.getName()));
                                // Every matching setting is set, and a later line for the same
                                // module and setting overrides an earlier one.
                                this.setValue(c,parent);
                            }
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
        PrintWriter out = new PrintWriter(new FileWriter(getFile()));
        // The FileWriter has already truncated the file here, and the sync runs before any value
        // is read for writing.
        ConfigSync.sync();
        for (Setting c : SettingManager.commands) {
            if (c.getModule() != null) {
                if (c.getModule().getCategory() == Category.MOVEMENT) {
                    // For example, a module X with setting Y holding 5 is written as X:Y:5, which
                    // load splits back into three fields.
                    out.println(c.getModule().getName() + ":" + c.getName() + ":" + c.value);
                }
            }
        }
        out.close();
    }
}
