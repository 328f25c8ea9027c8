package unnamed;

/**
 * The look of the client's GUIs. {@link #accentColor} is the ARGB colour the click GUI draws
 * highlights in; it starts as the client's own purple.
 */
public enum Theme {
    Sunrise,
    Spirit,
    Pandora,
    Custom;

    public static int accentColor = 0xFFC819FF;
}
