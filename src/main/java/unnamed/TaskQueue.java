package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Takes runnables and returns a ListenableFuture for each submission.
 */
public interface TaskQueue {
	ListenableFuture submit(final Runnable runnable);

	boolean isAlive();

	/**
	 * The shared queue that writes the save files.
	 */
	static FileIOQueue getInstance() {
		return FileIOQueue.INSTANCE;
	}
}
