package unnamed;

class OwnerUpdateRunnable implements Runnable {
    final NetworkSession owner;

    OwnerUpdateRunnable(NetworkSession owner) {
        this.owner = owner;
    }

    public void run() {
        owner.handler.update();
    }
}
