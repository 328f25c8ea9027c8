/*
 * Sets up each new server channel. It makes a serverbound Connection that starts with a handshake
 * listener and adds it to the server's connection list. It then turns on TCP_NODELAY and adds the
 * splitter, decoder, prepender and encoder to the pipeline.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

class ServerChannelInitializer extends ChannelInitializer
{

	@Override
	protected void initChannel(Channel ch) {
		Connection pw = new Connection(PacketDirection.SERVERBOUND);
        pw.setPacketListener(new HandshakeHandler(server.eventLoops, pw));
        server.connections.add( pw );
        ch.config().setOption(ChannelOption.TCP_NODELAY, true);
        ch.pipeline().addLast("splitter", new PacketSplitter()).addLast("decoder", new PacketDecoder(PacketDirection.SERVERBOUND))
                .addLast("prepender", new PacketPrepender()).addLast("encoder", new PacketEncoder(PacketDirection.CLIENTBOUND));
        // The connection is added after the four codec handlers, so it sits at the end of the
        // pipeline.
        ch.pipeline().addLast("packet_handler", pw);
	}
	
	final ServerNetwork server;
    ServerChannelInitializer(ServerNetwork server)
    {
        this.server = server;
    }
    
}
