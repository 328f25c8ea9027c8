/*
 * Fetches one path through HttpUtils with the game client's proxy on a separate thread, then
 * reports to the listener: the data with a null error on success, or null data with the caught
 * exception.
 */
package unnamed;

public class ResourceDownloadThread extends Thread {
    private String path = null;
    private FileDownloadListener callback = null;

    public ResourceDownloadThread(String path, FileDownloadListener callback) {
        super();
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            byte[] data = HttpUtils.get(this.path, GameClient.getInstance().getProxy());
            this.callback.report(this.path, data, null);
        } catch (Exception e) {
            this.callback.report(this.path, null, e);
        }
    }

    public String getPath() {
        return this.path;
    }

    public FileDownloadListener getCallback() {
        return this.callback;
    }
}
