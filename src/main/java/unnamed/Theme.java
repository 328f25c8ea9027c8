package unnamed;

/**
 * The colour the click GUI draws highlights in, as ARGB; it starts as the client's own purple.
 * The theme itself is a {@link BackgroundStyle}, the TabGui's "Theme" setting.
 */
public class Theme {
    public static int accentColor = 0xFFC819FF;
}
