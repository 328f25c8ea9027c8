package unnamed;

import org.lwjgl.opengl.GL11;

/** Allocates GL display lists. */
public class DisplayLists {
    /** Returns the first of range new, consecutive list names. */
    public static int generateDisplayLists(int range) {
        return GL11.glGenLists(range);
    }

    public static int genLists(int range) {
        return generateDisplayLists(range);
    }

    public static int generateLists(int range) {
        return generateDisplayLists(range);
    }

    /** Frees range consecutive lists starting at first. */
    public static void deleteLists(int first, int range) {
        GL11.glDeleteLists(first, range);
    }
}
