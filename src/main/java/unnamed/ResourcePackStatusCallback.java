package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Reports the outcome of the pack download to the server under this name. The future's result is
 * ignored.
 */
class ResourcePackStatusCallback implements FutureCallback {
    final ClientConnection owner;
    private final String name;

    ResourcePackStatusCallback(ClientConnection owner, String name) {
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
