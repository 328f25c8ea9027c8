/*
 * Future listener that, once the watched operation completes, successfully or not, sends the
 * stored packet through the connection held by the stored ClientConnection.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class SendFutureListener implements GenericFutureListener {

    SendFutureListener(ClientConnection connection, Packet packet) {

        this.connection = connection;
        this.packet = packet;
    }

    final ClientConnection connection;

    @Override
    public void operationComplete(Future future) {

        connection.connection.send(packet);
    }

    private final Packet packet;
}
