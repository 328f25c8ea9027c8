package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Runs processItem on every item the owner's handler holds when the run starts.
 */
class ProcessItemsTask implements Runnable {

    final TaskOwner owner;

    ProcessItemsTask(TaskOwner trigger) {
        this.owner = trigger;
    }

    @Override
    public void run() {
        // iterates over a snapshot of the items
        for (HandledItem gamet : (ArrayList<HandledItem>) (ArrayList) Lists.newArrayList(owner.getHandler().items)) {
            owner.getHandler().processItem(gamet);
        }
    }
}
