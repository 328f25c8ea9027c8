package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Compiles chunks for a {@link ChunkBatcher}: a worker thread takes queued tasks one by one and
 * borrows a buffer set from the batcher's pool for each; the batcher's own worker keeps one buffer
 * set and compiles on the caller's thread.
 */
public class BatchWorker implements Runnable {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ChunkBatcher batcher;
    /** The worker's own buffer set, or null when it borrows one from the pool per task. */
    private final RenderBuffer buffers;

    public BatchWorker(ChunkBatcher batcher) {
        this(batcher, null);
    }

    public BatchWorker(ChunkBatcher batcher, RenderBuffer buffers) {
        this.batcher = batcher;
        this.buffers = buffers;
    }

    /** Runs until the thread is interrupted while waiting for a task. */
    @Override
    public void run() {
        while (true) {
            try {
                this.compile(this.batcher.takeBatch());
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                LOGGER.error("Chunk compile failed", e);
            }
        }
    }

    /**
     * Builds the task's chunk and hands each layer with geometry to the batcher for upload; the
     * task is done once every upload has run. A task that is no longer pending is skipped. Waiting
     * for a pooled buffer set may end in an InterruptedException, which is not declared.
     */
    public void compile(Task task) {
        task.getLock().lock();
        try {
            if (task.getState() != TaskState.PENDING) {
                return;
            }
            task.setState(TaskState.COMPILING);
        } finally {
            task.getLock().unlock();
        }

        final RenderBuffer taskBuffers = this.buffers != null ? this.buffers : this.batcher.takeBuffer();
        task.setParent(taskBuffers);
        final RenderChunk chunk = task.getOwner();
        final CompiledChunk compiled;
        try {
            compiled = chunk.rebuild(taskBuffers);
        } catch (RuntimeException e) {
            this.finish(task, taskBuffers);
            throw e;
        }
        task.getLock().lock();
        try {
            // A task completed while it was built (its chunk released, as when the world is left)
            // uploads nothing: its buffer set goes straight back, so a reset waits for no upload.
            if (task.getState() == TaskState.DONE) {
                this.finish(task, taskBuffers);
                return;
            }
            task.setState(TaskState.UPLOADING);
        } finally {
            task.getLock().unlock();
        }

        List<ListenableFuture<Object>> uploads = new ArrayList<>();
        for (RenderLayer layer : RenderLayer.values()) {
            if (!compiled.isLayerEmpty(layer)) {
                uploads.add(this.batcher.compileChunk(layer, taskBuffers.getBuilder(layer), chunk, compiled));
            }
        }

        Futures.addCallback(Futures.allAsList(uploads), new FutureCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> result) {
                chunk.setCompiledChunk(compiled);
                task.setState(TaskState.DONE);
                BatchWorker.this.finish(task, taskBuffers);
            }

            @Override
            public void onFailure(Throwable thrown) {
                LOGGER.error("Chunk upload failed", thrown);
                BatchWorker.this.finish(task, taskBuffers);
            }
        });
    }

    /** A task completed before reaching DONE leaves its chunk flagged for another compile. */
    private void finish(Task task, RenderBuffer taskBuffers) {
        task.complete();
        if (this.buffers == null) {
            this.batcher.returnBuffer(taskBuffers);
        }
    }
}
