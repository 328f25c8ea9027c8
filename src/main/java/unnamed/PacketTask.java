/*
 * Runnable that, when run, passes the stored handler to the stored packet's handle method.
 */
package unnamed;

class PacketTask implements Runnable {

    PacketTask(Packet packet, PacketHandler handler) {

        this.packet = packet;
        this.handler = handler;
    }

    private final Packet packet;

    private final PacketHandler handler;

    @Override
    public void run() {

        packet.handle(handler);
    }
}
