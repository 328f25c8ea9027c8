/*
 * Wraps a Guava future in a Runnable that cancels it when run.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

class CancelTask implements Runnable {

    final TaskOwner owner;

    private final ListenableFuture future;

    CancelTask(TaskOwner owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }


    @Override
    public void run() {
        // Passing false asks for cancellation without interrupting work already running.
        future.cancel(false);
    }

}
