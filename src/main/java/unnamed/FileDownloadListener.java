package unnamed;

/**
 * Told when a download ends: with the data, or with the error that stopped it.
 */
public interface FileDownloadListener {
    void report(String path, byte[] data, Exception error);
}
