// Stands in for the network connection: it accepts packets to send, is never connected to a server, and keeps the state its callers read.
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import java.net.InetAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Connection extends SimpleChannelInboundHandler<Packet> {

    private final PacketDirection direction;
    /**
     * The listener packets are handed to; each tick of the connection ticks it too.
     */
    public PacketHandler handler;
    private final Queue<Packet> outbound = new ConcurrentLinkedQueue<Packet>();
    private Channel channel;
    private boolean open;
    private ChatComponent closeReason;
    private boolean disconnectionHandled;

    public Connection(PacketDirection direction) {
        this.direction = direction;
    }

    /**
     * A client connection to the server at the address; no channel is ever opened for it, so it
     * stays closed and its packets wait in the queue.
     */
    public static Connection create(InetAddress address, int port) {
        Connection connection = new Connection(PacketDirection.CLIENTBOUND);
        connection.closeReason = new TextComponent("Not connected to " + address.getHostAddress() + ":" + port);
        return connection;
    }

    public PacketDirection getDirection() {
        return this.direction;
    }

    public void setListener(PacketHandler listener) {
        this.handler = listener;
    }

    public void setPacketListener(PacketHandler listener) {
        setListener(listener);
    }

    public void send(Packet packet) {
        this.outbound.add(packet);
    }

    public void sendPacket(Packet packet) {
        send(packet);
    }

    /**
     * Encryption starts once a login has exchanged keys; a connection that never opens never
     * gets there.
     */
    public boolean isEncrypted() {
        return false;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isChannelOpen() {
        return isOpen();
    }

    public void tick() {
        if (this.handler != null) {
            this.handler.update();
        }
    }

    public void processReceivedPackets() {
        tick();
    }

    /**
     * Writes the waiting packets to the channel, once there is one.
     */
    public void flush() {
        if (this.channel != null) {
            for (Packet packet = this.outbound.poll(); packet != null; packet = this.outbound.poll()) {
                this.channel.write(packet);
            }
            this.channel.flush();
        }
    }

    public void close(ChatComponent reason) {
        this.open = false;
        this.closeReason = reason;
    }

    public void disconnect(ChatComponent reason) {
        close(reason);
    }

    /**
     * Tells the listener, once, that the connection has ended and why.
     */
    public void handleDisconnection() {
        if (!this.open && !this.disconnectionHandled) {
            this.disconnectionHandled = true;
            if (this.handler != null) {
                this.handler.handle(this.closeReason);
            }
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext context) {
        this.channel = context.channel();
        this.open = true;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) {
        if (this.open) {
            packet.handle(this.handler);
        }
    }
}
