package unnamed;

public final class HealthDisplay {
    /**
     * Health display ratio
     */
    public static float ratio;

    /**
     * Maximum HP value
     */
    public static int maxValue;

    /**
     * Name of currently shown entity
     */
    public static String label;

    /**
     * Whether this display is enabled
     */
    public static boolean enabled;

    /**
     * Change the settings for the health display.
     *
     * @param mob mob to take the values from
     * @param enabled whether the display is enabled
     */
    public static void refresh(final VisibleMob mob, final boolean enabled) {
        // Float division: height 2 and width 0.5 give 4.0; a zero width gives Infinity or NaN, not
        // an exception.
        ratio = mob.getHeight() / mob.getWidth();
        maxValue = 100;
        label = mob.getOwner().getName();
        HealthDisplay.enabled = enabled;
    }
}
