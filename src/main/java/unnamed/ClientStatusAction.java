package unnamed;

/** What a client-status packet asks of the server; the ordinal goes on the wire. */
public enum ClientStatusAction {
    PERFORM_RESPAWN,
    REQUEST_STATS,
    OPEN_INVENTORY_ACHIEVEMENT
}
