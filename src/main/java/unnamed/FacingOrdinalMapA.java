/*
 * Maps each Direction ordinal to a case number from 1 to 6, in the order DOWN, UP, NORTH, SOUTH,
 * WEST, EAST. The table is filled once in the static initializer. Each entry is set in its own
 * try, so a constant missing at runtime leaves only its slot at 0.
 */
package unnamed;

// Switch lookup table over facing ordinals.
final class FacingOrdinalMapA {
    /**
     * Indexed by ordinal; 0 means unmapped.
     */
    static final int[] facingOrdinals;

    static {
        // Sized from the current enum, so every ordinal is in range.
        facingOrdinals = new int[Direction.values().length];

        try {
            facingOrdinals[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Direction.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
