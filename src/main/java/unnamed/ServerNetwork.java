package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's network system: it listens on the loopback address, gives each channel that comes
 * in a connection (ServerChannelInitializer), and on each server tick handles what came in on
 * them.
 */
public class ServerNetwork {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The system property naming the port to listen on; without it the system picks a free one. */
    public static final String PORT_PROPERTY = "game.server.port";
    private static NioEventLoopGroup serverGroup;

    /** The server whose connections these are. */
    public final GameServer eventLoops;
    /** The connection of each channel opened so far. */
    public final List connections = Collections.synchronizedList(Lists.newArrayList());
    private final List<ChannelFuture> endpoints = Lists.newArrayList();

    public ServerNetwork(GameServer server) {
        this.eventLoops = server;
    }

    private static synchronized NioEventLoopGroup serverGroup() {
        if (serverGroup == null) {
            serverGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Netty Server IO #%d").setDaemon(true).build());
        }
        return serverGroup;
    }

    /**
     * Listens on the loopback address, on the port the system property {@value #PORT_PROPERTY}
     * names or else on any free port, and returns the port.
     */
    public int bind() {
        ChannelFuture endpoint = new ServerBootstrap().group(serverGroup()).channel(NioServerSocketChannel.class)
                .childHandler(new ServerChannelInitializer(this))
                .bind(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT_PROPERTY, 0)).syncUninterruptibly();
        this.endpoints.add(endpoint);
        int port = ((InetSocketAddress) endpoint.channel().localAddress()).getPort();
        LOGGER.info("Listening on port " + port);
        return port;
    }

    /** Handles what came in on each connection and drops the closed ones; called once a server tick. */
    public void tick() {
        synchronized (this.connections) {
            Iterator<Connection> iterator = this.connections.iterator();
            while (iterator.hasNext()) {
                Connection connection = iterator.next();
                if (!connection.hasChannel()) {
                    continue;
                }
                if (connection.isOpen()) {
                    try {
                        connection.processReceivedPackets();
                    } catch (RuntimeException e) {
                        LOGGER.warn("Failed to handle packet for " + connection.getRemoteAddress(), e);
                        connection.close(new TextComponent("Internal server error"));
                    }
                } else {
                    iterator.remove();
                    connection.handleDisconnection();
                }
            }
        }
    }

    /** Closes the bound port and every connection, telling each player first that the server closed. */
    public void stop() {
        for (ChannelFuture endpoint : this.endpoints) {
            endpoint.channel().close().syncUninterruptibly();
        }
        synchronized (this.connections) {
            for (Object connection : this.connections) {
                TextComponent reason = new TextComponent("Server closed");
                if (((Connection) connection).handler instanceof ServerPlayHandler) {
                    ((Connection) connection).sendPacket(new DisconnectPacket(reason));
                }
                ((Connection) connection).close(reason);
            }
        }
    }
}
