/*
 * Maps each Direction ordinal to a case number in the order EAST, WEST, SOUTH, NORTH, DOWN, UP.
 * This is the same scheme as FacingOrdinalMapA but with a different case order. Each entry is
 * guarded by its own try, so a constant absent at runtime stays 0.
 */
package unnamed;

// Switch lookup table over facing ordinals.
final class FacingOrdinalMapB {
    /**
     * For example EAST's ordinal holds 1 and UP's holds 6; unmapped slots hold 0.
     */
    static final int[] oppositeFacingOrdinals;

    static {
        oppositeFacingOrdinals = new int[Direction.values().length];

        try {
            oppositeFacingOrdinals[Direction.EAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Direction.WEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Direction.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Direction.NORTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Direction.DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Direction.UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
