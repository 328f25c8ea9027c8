/*
 * Runnable that calls update on the owning connection's handler when run.
 */
package unnamed;

class OwnerUpdateRunnable implements Runnable {
    final Connection owner;

    OwnerUpdateRunnable(Connection owner) {
        this.owner = owner;
    }

    public void run() {
        owner.handler.update();
    }
}
