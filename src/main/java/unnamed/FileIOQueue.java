package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * The queue that writes save files on a thread of its own, one task after the other in the order
 * they were submitted.
 */
public class FileIOQueue implements TaskQueue {
    static final FileIOQueue INSTANCE = new FileIOQueue();

    private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "File IO Thread");
        thread.setDaemon(true);
        return thread;
    }));

    @Override
    public ListenableFuture submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public boolean isAlive() {
        return !this.executor.isShutdown();
    }

    /**
     * Waits until every task submitted before this call has run: the tasks run in order, so an
     * empty task submitted now finishes after them.
     */
    public void flush() throws InterruptedException {
        try {
            this.executor.submit(() -> { }).get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
