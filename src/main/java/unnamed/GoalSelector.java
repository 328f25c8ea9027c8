package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A mob's AI tasks by priority (lower runs first). Every third update each task is started or
 * stopped; in between only the running ones are checked. A task may run only while every running
 * task of the same or a lower priority number shares no mutex bit with it and every running task
 * of a higher number can be interrupted.
 */
public class GoalSelector {
    private static final int TICK_RATE = 3;
    private final World world;
    private final List<WeightedItem> taskEntries = new ArrayList<>();
    private final List<WeightedItem> executingTaskEntries = new ArrayList<>();
    private int tickCount;

    public GoalSelector(World world) {
        this.world = world;
    }

    public void addTask(int priority, AiTask task) {
        this.taskEntries.add(new WeightedItem(this.world, priority, task));
    }

    public void addGoal(int priority, AiTask task) {
        this.addTask(priority, task);
    }

    public void removeTask(AiTask task) {
        Iterator<WeightedItem> iterator = this.taskEntries.iterator();
        while (iterator.hasNext()) {
            WeightedItem entry = iterator.next();
            if (entry.item == task) {
                if (this.executingTaskEntries.remove(entry)) {
                    task.resetTask();
                }
                iterator.remove();
            }
        }
    }

    public void removeGoal(AiTask task) {
        this.removeTask(task);
    }

    public void onUpdateTasks() {
        if (this.tickCount++ % TICK_RATE == 0) {
            for (WeightedItem entry : this.taskEntries) {
                boolean executing = this.executingTaskEntries.contains(entry);
                if (executing) {
                    if (this.canUse(entry) && entry.item.continueExecuting()) {
                        continue;
                    }
                    entry.item.resetTask();
                    this.executingTaskEntries.remove(entry);
                }
                if (this.canUse(entry) && entry.item.shouldExecute()) {
                    entry.item.startExecuting();
                    this.executingTaskEntries.add(entry);
                }
            }
        } else {
            Iterator<WeightedItem> iterator = this.executingTaskEntries.iterator();
            while (iterator.hasNext()) {
                WeightedItem entry = iterator.next();
                if (!entry.item.continueExecuting()) {
                    entry.item.resetTask();
                    iterator.remove();
                }
            }
        }
        for (WeightedItem entry : this.executingTaskEntries) {
            entry.item.updateTask();
        }
    }

    private boolean canUse(WeightedItem entry) {
        for (WeightedItem other : this.taskEntries) {
            if (other != entry && this.executingTaskEntries.contains(other)) {
                if (entry.weight >= other.weight) {
                    if (!areTasksCompatible(entry, other)) {
                        return false;
                    }
                } else if (!other.item.isInterruptible()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The task's priority field holds its mutex bits. */
    private static boolean areTasksCompatible(WeightedItem a, WeightedItem b) {
        return (a.item.getPriority() & b.item.getPriority()) == 0;
    }
}
