/*
 * Reports how an asynchronous download ended by sending a status packet for the stored name over
 * the owner's connection: success sends the successfully-loaded status and failure sends the
 * failed-download status.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

class DownloadStatusCallback implements FutureCallback {
    final ClientConnection owner;
    private final String name;

    DownloadStatusCallback(ClientConnection owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public void onSuccess(Object result) {
        this.owner.connection.sendPacket(new ResourcePackStatusPacket(this.name, ResourcePackStatus.SUCCESSFULLY_LOADED));
    }

    public void onFailure(Throwable error) {
        this.owner.connection.sendPacket(new ResourcePackStatusPacket(this.name, ResourcePackStatus.FAILED_DOWNLOAD));
    }
}
