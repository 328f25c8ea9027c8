/*
 * Runnable that calls stop on the GameClient it was given when it runs.
 */
package unnamed;

class StopTask implements Runnable {
    final GameClient owner;

    StopTask(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.stop();
    }
}
