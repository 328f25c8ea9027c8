/*
 * Finishes a settable future for a download: success first reports the file to the owning
 * repository and then sets the future to null, while failure passes the error straight to the
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

class DownloadCallback implements FutureCallback {

    final ResourcePackRepository manager;
    private final File file;
    private final SettableFuture future;

    DownloadCallback(ResourcePackRepository owner, File file, SettableFuture future) {
        this.manager = owner;
        this.file = file;
        this.future = future;
    }

    public void onSuccess(Object result) {
        // onDownloaded runs before the future is set, so waiters are released only after it
        // returns.
        this.manager.onDownloaded(this.file);
        this.future.set(null);
    }

    public void onFailure(Throwable error) {
        // The repository is not told about failed downloads.
        this.future.setException(error);
    }
}
