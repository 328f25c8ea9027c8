package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Runs playerLoggedOut on every player the owner's player list holds when the run starts.
 */
class ProcessItemsTask implements Runnable {

    final GameServer owner;

    ProcessItemsTask(GameServer trigger) {
        this.owner = trigger;
    }

    @Override
    public void run() {
        // iterates over a snapshot of the items
        for (TrackedEntity gamet : (ArrayList<TrackedEntity>) (ArrayList) Lists.newArrayList(owner.getPlayerList().players)) {
            owner.getPlayerList().playerLoggedOut(gamet);
        }
    }
}
