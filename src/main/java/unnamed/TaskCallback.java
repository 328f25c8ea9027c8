package unnamed;

/** Takes a chunk-compile task off the batcher's queue once it is done. */
class TaskCallback implements Runnable {
    private final ChunkBatcher batcher;
    private final Task task;

    TaskCallback(ChunkBatcher batcher, Task task) {
        this.batcher = batcher;
        this.task = task;
    }

    @Override
    public void run() {
        this.batcher.batchQueue.remove(this.task);
    }
}
