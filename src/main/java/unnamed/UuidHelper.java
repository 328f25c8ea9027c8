package unnamed;

import java.util.Random;
import java.util.UUID;

/** Makes UUIDs. */
public class UuidHelper {
    /** A random (version 4) UUID drawn from the given generator. */
    public static UUID randomUUID(Random random) {
        long most = random.nextLong() & -61441L | 16384L;
        long least = random.nextLong() & 4611686018427387903L | Long.MIN_VALUE;
        return new UUID(most, least);
    }
}
