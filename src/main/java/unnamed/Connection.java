package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.AttributeKey;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One end of a network connection, the last handler of its channel's pipeline: the codec before it
 * turns bytes into packets by the protocol state kept on the channel, and it hands each packet to
 * its listener on the network thread (a listener that must run on the main thread passes the
 * packet on there through NetworkGuard). Packets sent before the channel is open wait in a queue.
 */
public class Connection extends SimpleChannelInboundHandler<Packet> {

    private static final Logger LOGGER = LogManager.getLogger();
    /** The protocol state of the channel, which the encoder and decoder read. */
    public static final AttributeKey<ProtocolState> PROTOCOL = AttributeKey.valueOf("protocol");
    private static NioEventLoopGroup clientGroup;

    /** The direction of the packets this end receives: SERVERBOUND on the server. */
    private final PacketDirection direction;
    /**
     * The listener packets are handed to; each tick of the connection ticks it too.
     */
    public PacketHandler handler;
    private final Queue<Packet> outbound = new ConcurrentLinkedQueue<Packet>();
    private Channel channel;
    private ChatComponent closeReason;
    private boolean disconnectionHandled;
    private boolean encrypted;

    public Connection(PacketDirection direction) {
        this.direction = direction;
    }

    /**
     * A client connection to the server at the address, connected over the client's network
     * threads (daemon threads, shared by all its connections); it throws when the server cannot be
     * reached.
     */
    public static Connection create(InetAddress address, int port) {
        Connection connection = new Connection(PacketDirection.CLIENTBOUND);
        connection.channel = new Bootstrap().group(clientGroup()).channel(NioSocketChannel.class)
                .handler(new ClientChannelInitializer(connection)).connect(address, port).syncUninterruptibly().channel();
        return connection;
    }

    private static synchronized NioEventLoopGroup clientGroup() {
        if (clientGroup == null) {
            clientGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Netty Client IO #%d").setDaemon(true).build());
        }
        return clientGroup;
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

    /**
     * Sends the packet, first switching the channel to the packet's protocol state when it is in
     * another; while the channel is not open, the packet waits in the queue.
     */
    public void send(Packet packet) {
        if (isOpen()) {
            flush();
            dispatch(packet);
        } else {
            this.outbound.add(packet);
        }
    }

    public void sendPacket(Packet packet) {
        send(packet);
    }

    private void dispatch(final Packet packet) {
        final ProtocolState state = ProtocolState.getFromPacket(packet);
        execute(new Runnable() {
            @Override
            public void run() {
                Connection.this.channel.attr(PROTOCOL).set(state);
                Connection.this.channel.writeAndFlush(packet).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
            }
        });
    }

    /**
     * Runs the task on the channel's network thread, at once when called there; tasks handed over
     * from other threads run in the order they came, after the writes handed over before them.
     */
    private void execute(Runnable task) {
        if (this.channel.eventLoop().inEventLoop()) {
            task.run();
        } else {
            this.channel.eventLoop().execute(task);
        }
    }

    /** Switches the protocol state in which the packets after this one are read and written. */
    public void setProtocolState(final ProtocolState state) {
        execute(new Runnable() {
            @Override
            public void run() {
                Connection.this.channel.attr(PROTOCOL).set(state);
            }
        });
    }

    /**
     * From here on, packets of at least the threshold's size are compressed both ways; a negative
     * threshold turns compression off.
     */
    public void setCompressionThreshold(final int threshold) {
        execute(new Runnable() {
            @Override
            public void run() {
                ChannelPipeline pipeline = Connection.this.channel.pipeline();
                if (threshold < 0) {
                    if (pipeline.get("decompress") != null) {
                        pipeline.remove("decompress");
                        pipeline.remove("compress");
                    }
                } else if (pipeline.get("decompress") != null) {
                    ((CompressionDecoder) pipeline.get("decompress")).setThreshold(threshold);
                    ((CompressionEncoder) pipeline.get("compress")).setThreshold(threshold);
                } else {
                    pipeline.addBefore("decoder", "decompress", new CompressionDecoder(threshold));
                    pipeline.addBefore("encoder", "compress", new CompressionEncoder(threshold));
                }
            }
        });
    }

    /** From here on, all bytes both ways go through AES with the shared key the login agreed. */
    public void enableEncryption(final SecretKey key) {
        this.encrypted = true;
        execute(new Runnable() {
            @Override
            public void run() {
                ChannelPipeline pipeline = Connection.this.channel.pipeline();
                pipeline.addBefore("splitter", "decrypt", new CipherDecoder(CryptUtil.createNetCipherInstance(Cipher.DECRYPT_MODE, key)));
                pipeline.addBefore("prepender", "encrypt", new CipherEncoder(CryptUtil.createNetCipherInstance(Cipher.ENCRYPT_MODE, key)));
            }
        });
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    public boolean isChannelOpen() {
        return isOpen();
    }

    /** Whether the channel has come up yet; a server connection has none until its channel is active. */
    public boolean hasChannel() {
        return this.channel != null;
    }

    public SocketAddress getRemoteAddress() {
        return this.channel.remoteAddress();
    }

    /** Sends what waits in the queue and ticks the listener; the main thread calls it each tick. */
    public void tick() {
        flush();
        if (this.handler != null) {
            new OwnerUpdateRunnable(this).run();
        }
    }

    public void processReceivedPackets() {
        tick();
    }

    /**
     * Writes the waiting packets to the channel, once it is open.
     */
    public void flush() {
        if (isOpen()) {
            for (Packet packet = this.outbound.poll(); packet != null; packet = this.outbound.poll()) {
                dispatch(packet);
            }
        }
    }

    /**
     * Closes the channel, keeping the reason for the listener, which handleDisconnection tells;
     * called off the network thread, it returns once the channel is closed.
     */
    public void close(ChatComponent reason) {
        if (isOpen()) {
            this.closeReason = reason;
            ChannelFuture closed = this.channel.close();
            if (!this.channel.eventLoop().inEventLoop()) {
                closed.awaitUninterruptibly();
            }
        }
    }

    public void disconnect(ChatComponent reason) {
        close(reason);
    }

    /**
     * Tells the listener, once, that the connection has ended and why.
     */
    public void handleDisconnection() {
        if (this.channel != null && !this.channel.isOpen() && !this.disconnectionHandled) {
            this.disconnectionHandled = true;
            if (this.handler != null) {
                this.handler.handle(this.closeReason != null ? this.closeReason : new TextComponent("Disconnected"));
            }
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        super.channelActive(context);
        this.channel = context.channel();
        this.channel.attr(PROTOCOL).set(ProtocolState.HANDSHAKING);
        flush();
    }

    @Override
    public void channelInactive(ChannelHandlerContext context) {
        if (this.closeReason == null) {
            this.closeReason = new TextComponent("End of stream");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
        LOGGER.debug("Closing the connection to " + context.channel().remoteAddress(), cause);
        close(new TextComponent("Internal Exception: " + cause));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) {
        if (this.channel.isOpen()) {
            try {
                packet.handle(this.handler);
            } catch (SuspendSignal handedToMainThread) {
            }
        }
    }
}
