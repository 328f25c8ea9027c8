package unnamed;

import java.util.Random;

/**
 * One random source shared by the add-on layer's effects.
 */
public class RandomUtil {
    private static final Random random = new Random();

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }

    /** Draws one number and drops it, moving the shared source on. */
    public static void advance() {
        random.nextInt();
    }
}
