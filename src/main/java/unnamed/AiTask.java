package unnamed;

/**
 * Base AI task with a settable priority.
 */
public abstract class AiTask
{
    private int priority;

    /**
     * Returns whether the task should begin execution.
     */
    public abstract boolean shouldExecute();

    /**
     * Returns whether an in-progress task should continue executing
     */
    public boolean continueExecuting()
    {
        // By default a task keeps running only while its start condition still holds.
        return this.shouldExecute();
    }

    /**
     * Determine if this task can be interrupted.
     */
    public boolean isInterruptible()
    {
        return true;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void startExecuting() {}

    /**
     * Reset the task's internal state.
     */
    public void resetTask() {}

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void updateTask() {}

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getPriority()
    {
        return this.priority;
    }

    /** The mutex bits are kept as the priority. */
    public void setMutexBits(int bits)
    {
        this.setPriority(bits);
    }

    /** Whether this task was activated since its last update (MutexTask hands it the flag). */
    protected boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
