package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

/**
 * Builds a client channel's pipeline as ServerChannelInitializer builds the server's: frames and
 * packets both ways, then the client's connection.
 */
class ClientChannelInitializer extends ChannelInitializer<Channel> {

    private final Connection connection;

    ClientChannelInitializer(Connection connection) {
        this.connection = connection;
    }

    @Override
    protected void initChannel(Channel ch) {
        ch.config().setOption(ChannelOption.TCP_NODELAY, true);
        ch.pipeline().addLast("splitter", new PacketSplitter()).addLast("decoder", new PacketDecoder(PacketDirection.CLIENTBOUND))
                .addLast("prepender", new PacketPrepender()).addLast("encoder", new PacketEncoder(PacketDirection.SERVERBOUND))
                .addLast("packet_handler", this.connection);
    }
}
