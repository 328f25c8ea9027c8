package unnamed;

/**
 * How the server's resource pack fared on the client.
 */
public enum ResourcePackStatus {
    SUCCESSFULLY_LOADED,
    FAILED_DOWNLOAD;
}
