package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ValueConfig
        extends ConfigFile {

    public ValueConfig(String name, boolean appdataConfig, boolean option) {
        super(name, appdataConfig, option);
    }

    @Override
    public void load() throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(this.getPath()));
        String line;
        while ((line = br.readLine()) != null) {
            if (line.indexOf(":") < 0) continue;
            String[] configEntry = line.split(":");
            if (configEntry.length < 3) continue;
            String moduleName = configEntry[0];
            String valueName = configEntry[1];
            String valueData = configEntry[2];
            for (Setting value1 : SettingManager.commands) {
                if (value1.getModule() == null || !value1.getModule().getCategory().equals(Category.COMBAT) || !value1.getModule().getName().equalsIgnoreCase(moduleName) || !value1.getName().equalsIgnoreCase(valueName)) continue;
                LogUtil.log(String.format("Setting %s module's value %s", value1.getModule().getName(), value1.getName()));
                this.setValue(value1, valueData);
            }
        }
        System.out.println("Loaded " + this.getName() + " File!");
        br.close();
    }

    @Override
    public void save() throws IOException {
        PrintWriter pw = new PrintWriter(new FileWriter(this.getPath()));
        for (Setting value : SettingManager.commands) {
            if (value.getModule() == null || value.getModule().getCategory() != Category.COMBAT) continue;
            if (value instanceof ModeValue) {
                pw.println(value.getModule().getName() + ":" + value.getName() + ":" + ((ModeValue)value).getMode());
                continue;
            }
            pw.println(value.getModule().getName() + ":" + value.getName() + ":" + value.value);
        }
        pw.close();
    }
}
