/*
 * Runnable that wraps one call: running it hands the stored texture object to the client's load
 * method, so the load can be queued and done later on whatever thread runs it.
 */
package unnamed;

class TextureLoadTask implements Runnable {

    final DownloadOwner manager;
    private final GameClient downloader;
    private final TextureObject texture;

    TextureLoadTask(DownloadOwner owner, GameClient client, TextureObject request) {
        this.manager = owner;
        this.downloader = client;
        this.texture = request;
    }

    @Override
    public void run() {
        this.downloader.load(this.texture);
    }
}
