package unnamed;

/**
 * A thread that runs tasks handed to it, such as the game's main thread: whether the caller is
 * that thread, and a way to have a task run there.
 */
public interface Scheduler {

    boolean isAlive();

    void submit(Runnable task);
}
