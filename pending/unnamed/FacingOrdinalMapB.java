package unnamed;

// Switch lookup table over facing ordinals.
final class FacingOrdinalMapB {
    static final int[] oppositeFacingOrdinals;

    static {
        oppositeFacingOrdinals = new int[Facing.values().length];

        // Separate try blocks let one missing constant fail without skipping the others.
        try {
            oppositeFacingOrdinals[Facing.EAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Facing.WEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Facing.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Facing.NORTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Facing.DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            oppositeFacingOrdinals[Facing.UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
