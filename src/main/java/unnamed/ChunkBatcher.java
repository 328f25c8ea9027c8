/*
 * Coordinates chunk rebuilds between two daemon worker threads and the thread that uploads
 * finished geometry. Rebuild tasks go into a bounded batch queue of 100, and a pool of five render
 * buffers caps how much building can run at once; workers reach both through takeBatch, takeBuffer
 * and returnBuffer. Uploads requested from other threads become futures in taskQueue, which the
 * owning thread runs later through runPendingTasks. uploadBatch skips the queues and compiles on
 * the calling thread with a separate compiler worker that owns its own buffer.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChunkBatcher
{
    private static final Logger LOGGER = LogManager.getLogger();
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactoryBuilder().setNameFormat("Chunk Batcher %d").setDaemon(true).build();
    private final List workers = Lists.newArrayList();
    /**
     * Bounded at 100, so scheduleBatch and requeueBatch fail without blocking once it is full.
     */
    final BlockingQueue batchQueue = Queues.newArrayBlockingQueue(100);
    /**
     * Free buffers only; its size is the number not currently lent out, and reset relies on
     * getting all five back.
     */
    private final BlockingQueue bufferPool = Queues.newArrayBlockingQueue(5);
    private final VertexRenderer stateTracker = new VertexRenderer();
    private final VertexUploader glStateGuard = new VertexUploader();
    /**
     * Not thread-safe on its own, so each access is synchronized on the queue itself.
     */
    private final Queue taskQueue = Queues.newArrayDeque();
    private final BatchWorker compiler;

    public ChunkBatcher()
    {
        int i;

        for (i = 0; i < 2; ++i)
        {
            BatchWorker worker = new BatchWorker(this);
            THREAD_FACTORY.newThread(worker).start();
            this.workers.add(worker);
        }

        for (i = 0; i < 5; ++i)
        {
            this.bufferPool.add(new RenderBuffer());
        }

        // Built after the pool is filled and given its own buffer, so synchronous compiles never
        // compete with the workers for pooled buffers.
        this.compiler = new BatchWorker(this, new RenderBuffer());
    }

    public String getDebugString()
    {
        // pC is pending batches, pU pending uploads and aB free buffers.
        return String.format("pC: %03d, pU: %1d, aB: %1d", new Object[] {Integer.valueOf(this.batchQueue.size()), Integer.valueOf(this.taskQueue.size()), Integer.valueOf(this.bufferPool.size())});
    }

    /**
     * Runs queued tasks; with a non-zero deadline (in nanoTime) it keeps going
     * while tasks remain and the deadline has not passed.
     */
    public boolean runPendingTasks(long deadline)
    {
        boolean ranAny = false;

        long remaining;

        do
        {
            boolean ranTask = false;

            synchronized (this.taskQueue)
            {
                if (!this.taskQueue.isEmpty())
                {
                    ((ListenableFutureTask)this.taskQueue.poll()).run();
                    ranTask = true;
                    ranAny = true;
                }
            }

            // A zero deadline runs at most one task, and an empty queue always stops the loop.
            if (deadline == 0L || !ranTask)
            {
                break;
            }

            // The loop goes on only while 0 to 1000000000 ns remain, so a deadline more than one
            // second away also stops it after this task.
            remaining = deadline - System.nanoTime();
        }
        while (remaining >= 0L && remaining <= 1000000000L);

        return ranAny;
    }

    public boolean scheduleBatch(RenderChunk chunk)
    {
        // The chunk lock is held while the task is created and queued, so the chunk's new task and
        // its queueing happen together.
        chunk.getLock().lock();

        try
        {
            Task task = chunk.newRebuildTask();
            task.addListener(new TaskCallback(this, task));
            boolean offered = this.batchQueue.offer(task);

            if (!offered)
            {
                // When the queue is full the task is completed at once rather than left pending,
                // and false tells the caller it was not queued.
                task.complete();
            }

            return offered;
        }
        finally
        {
            chunk.getLock().unlock();
        }
    }

    public boolean uploadBatch(RenderChunk chunk)
    {
        chunk.getLock().lock();

        boolean result;

        try
        {
            Task task = chunk.newRebuildTask();

            try
            {
                this.compiler.compile(task);
            }
            catch (Exception e)
            {
                // compile may rethrow an InterruptedException without declaring it
                if (!(e instanceof InterruptedException))
                {
                    // Only an interruption is swallowed; any other failure propagates, and the
                    // chunk lock is still released by finally.
                    throw e;
                }
            }

            result = true;
        }
        finally
        {
            chunk.getLock().unlock();
        }

        return result;
    }

    public void reset()
    {
        // Completes every queued batch, then runs every pending upload, before the buffers are
        // collected.
        this.flush();

        while (this.runPendingTasks(0L))
        {
            ;
        }

        ArrayList buffers = Lists.newArrayList();

        // Taking all five buffers blocks until every worker has given its buffer back, so no build
        // is in flight when they are put back; an interrupted take is retried.
        while (buffers.size() != 5)
        {
            try
            {
                buffers.add(this.takeBuffer());
            }
            catch (Exception e)
            {
                // takeBuffer rethrows an InterruptedException without declaring it
                if (!(e instanceof InterruptedException))
                {
                    throw e;
                }
            }
        }

        this.bufferPool.addAll(buffers);
    }

    public void returnBuffer(RenderBuffer buffer)
    {
        this.bufferPool.add(buffer);
    }

    public RenderBuffer takeBuffer()
    {
        try
        {
            // Blocks until a buffer is free; an interruption escapes unchecked through
            // sneakyThrow.
            return (RenderBuffer)this.bufferPool.take();
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public Task takeBatch() throws InterruptedException
    {
        return (Task)this.batchQueue.take();
    }

    public boolean requeueBatch(RenderChunk chunk)
    {
        chunk.getLock().lock();

        boolean queued;

        try
        {
            Task task = chunk.newTransparencyTask();

            // A null task means the chunk has nothing to re-sort, which counts as success without
            // queueing anything.
            if (task != null)
            {
                task.addListener(new TaskCallback(this, task));
                return this.batchQueue.offer(task);
            }

            queued = true;
        }
        finally
        {
            chunk.getLock().unlock();
        }

        return queued;
    }

    public ListenableFuture compileChunk(RenderLayer layer, VertexBuilder buffer, RenderChunk chunk, CompiledChunk compiled)
    {
        // On the thread the helper reports as current, the geometry is uploaded at once and an
        // already-finished future is returned; any other thread gets a queued task instead.
        if (GameClient.getThreadHelper().isCurrentThread())
        {
            if (Config.useVertexBuffers())
            {
                this.uploadVertices(buffer, chunk.getLayerBuffer(layer.ordinal()));
            }
            else
            {
                this.compileDisplayList(buffer, ((CellList) chunk).rebuildLayer(layer, compiled), chunk);
            }

            // Resets the builder's offset once its data has been uploaded.
            buffer.setOffset(0.0D, 0.0D, 0.0D);
            return Futures.immediateFuture((Object)null);
        }
        else
        {
            // The queued CompileTask calls this method again later from runPendingTasks, this time
            // taking the direct branch above.
            ListenableFutureTask task = ListenableFutureTask.create(new CompileTask(this, layer, buffer, chunk, compiled), (Object)null);

            synchronized (this.taskQueue)
            {
                this.taskQueue.add(task);
            }

            return task;
        }
    }

    private void compileDisplayList(VertexBuilder buffer, int listId, RenderChunk chunk)
    {
        GL11.glNewList(listId, 4864);
        GlStateManager.pushMatrix();
        chunk.clearBuffers();
        this.stateTracker.draw(buffer, buffer.getSize());
        GlStateManager.popMatrix();
        GL11.glEndList();
    }

    private void uploadVertices(VertexBuilder buffer, BufferState vertexBuffer)
    {
        this.glStateGuard.prepare(vertexBuffer);
        this.glStateGuard.upload(buffer, buffer.getSize());
    }

    public void flush()
    {
        while (!this.batchQueue.isEmpty())
        {
            // poll can return null if a worker takes the last task between the emptiness check and
            // here.
            Task task = (Task)this.batchQueue.poll();

            if (task != null)
            {
                task.complete();
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
