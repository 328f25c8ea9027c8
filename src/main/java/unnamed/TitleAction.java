package unnamed;

/**
 * What a title packet does: sets the title, sets the subtitle, or sets the fade and stay times.
 */
public enum TitleAction {
    TITLE,
    SUBTITLE,
    TIMES;
}
