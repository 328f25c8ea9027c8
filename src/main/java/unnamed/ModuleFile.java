/*
 * Reads and writes a plain-text list of modules between a file and ModuleRegistry, one name:value
 * pair per line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ModuleFile extends ConfigFile {

    public ModuleFile(String path, boolean hasHeader, boolean hasSource) {
        super(path, hasHeader, hasSource);
    }

    @Override
    public void load() throws IOException {
        BufferedReader bufferedreader = new BufferedReader(new FileReader(this.getPath()));

        String s;
        while ((s = bufferedreader.readLine()) != null) {
            int i = s.indexOf(":");
            // Lines without a colon are skipped; splitting at the first colon lets the value, but
            // not the name, contain colons.
            if (i >= 0) {
                String name = s.substring(0, i).trim();
                String clazz = s.substring(i + 1).trim();
                ModuleRegistry.addNamed(name, clazz);
            }
        }

        System.out.println("Loaded " + getName() + " File!");
        bufferedreader.close();
    }

    @Override
    public void save() throws IOException {
        PrintWriter PrintWriter = new PrintWriter(new FileWriter(this.getPath()));

        for (Module entry : ModuleRegistry.modules) {
            // Writes each module's name and getValue() in the registry's order, in the same form
            // that load parses.
            PrintWriter.println(String.valueOf(entry.getName()) + ":" + entry.getValue());
        }

        PrintWriter.close();
    }
}
