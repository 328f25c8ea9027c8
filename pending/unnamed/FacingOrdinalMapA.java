package unnamed;

// Switch lookup table over facing ordinals.
final class FacingOrdinalMapA {
    static final int[] facingOrdinals;

    static {
        facingOrdinals = new int[Facing.values().length];

        // Each entry has its own try, so a missing constant leaves only its slot 0.
        try {
            facingOrdinals[Facing.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Facing.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Facing.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Facing.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Facing.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            facingOrdinals[Facing.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
