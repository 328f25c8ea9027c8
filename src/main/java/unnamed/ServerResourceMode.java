package unnamed;

/** Whether the client takes a server's resource pack: always, never, or after asking the player. */
public enum ServerResourceMode {
    ENABLED,
    DISABLED,
    PROMPT
}
