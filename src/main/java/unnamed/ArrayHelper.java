package unnamed;

import java.util.Arrays;

/** Array helpers. */
public class ArrayHelper {
    /** A copy of the array, of the same component type, one longer, with the value last. */
    public static Object[] append(Object[] array, Object value) {
        Object[] longer = Arrays.copyOf(array, array.length + 1);
        longer[array.length] = value;
        return longer;
    }
}
