package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * The shader packs to choose from, and the chosen one. The list starts with the pack that reads no
 * files (shaders off, {@link ResourceSource}) and goes on with each folder and .zip file in the
 * shaderpacks folder of the game directory; save writes the chosen name to shaders.txt there, which
 * is read back the first time the choice is asked for.
 */
public class ModeNames {
    /** The chosen pack, read from shaders.txt when first asked for. */
    public static String selectedName = load();

    private static File folder() {
        return new File(GameClient.getInstance().gameDir, "shaderpacks");
    }

    /** The name saved in shaders.txt, opened as the shader pack; SOURCE_NAME while none is saved. */
    private static String load() {
        String name = Shaders.SOURCE_NAME;
        File file = new File(GameClient.getInstance().gameDir, "shaders.txt");
        if (file.isFile()) {
            try {
                name = FileUtils.readFileToString(file, StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                ShadersModLog.logWarning("Could not read the chosen shader pack: " + e);
            }
        }
        Shaders.loadShaderPack(folder(), name);
        return name;
    }

    public static ArrayList getAll() {
        ArrayList names = new ArrayList();
        names.add(Shaders.SOURCE_NAME);
        File[] files = folder().listFiles();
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

    /** Chooses the pack and opens it. */
    public static void setSelected(String name) {
        selectedName = name;
        Shaders.loadShaderPack(folder(), name);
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
