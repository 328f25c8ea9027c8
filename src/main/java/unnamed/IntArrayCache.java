package unnamed;

/**
 * Hands out the int arrays the biome-generation layers write their output to. Layers ask for the
 * array through whichever of the names below their code uses; each call gives a fresh array of
 * the asked size, zero-filled.
 */
public class IntArrayCache {
    public static int[] allocate(int size) {
        return new int[size];
    }

    public static int[] newArray(int size) {
        return allocate(size);
    }

    public static int[] newIntArray(int size) {
        return allocate(size);
    }

    public static int[] getIntArray(int size) {
        return allocate(size);
    }

    public static int[] scale(int size) {
        return allocate(size);
    }
}
