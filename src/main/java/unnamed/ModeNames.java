package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * The shader packs to choose from, and the chosen one. The list starts with the pack that reads no
 * files (shaders off, {@link ResourceSource}) and goes on with each folder and .zip file in the
 * shaderpacks folder of the game directory; save writes the chosen name to shaders.txt there.
 */
public class ModeNames {
    public static String selectedName = Shaders.SOURCE_NAME;

    public static ArrayList getAll() {
        ArrayList names = new ArrayList();
        names.add(Shaders.SOURCE_NAME);
        File[] files = new File(GameClient.getInstance().gameDir, "shaderpacks").listFiles();
        // listFiles gives null while the folder does not exist.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() || file.getName().toLowerCase().endsWith(".zip")) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    public static void setSelected(String name) {
        selectedName = name;
    }

    /** A failed write is logged, and the choice then holds only until the client closes. */
    public static void save() {
        try {
            FileUtils.writeStringToFile(new File(GameClient.getInstance().gameDir, "shaders.txt"), selectedName, StandardCharsets.UTF_8);
        } catch (IOException e) {
            ShadersModLog.logWarning("Could not save the chosen shader pack: " + e);
        }
    }
}
