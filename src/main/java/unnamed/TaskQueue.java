package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Takes runnables and returns a ListenableFuture for each submission.
 */
public interface TaskQueue {
	ListenableFuture submit(final Runnable runnable);

	boolean isAlive();

	/**
	 * The file IO thread that writes the save files.
	 */
	static FileIoWorker getInstance() {
		return FileIoWorker.getInstance();
	}
}
