package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

class ServerChannelInitializer extends ChannelInitializer
{

	@Override
	protected void initChannel(Channel ch) {
		// Every new channel gets its own Connection, starting with a HandshakeHandler, and is
		// tracked in server.connections.
		Connection pw = new Connection(PacketDirection.SERVERBOUND);
        pw.setPacketListener(new HandshakeHandler(server.eventLoops, pw));
        server.connections.add( pw );
        ch.pipeline().addLast("packet_handler", pw);
	}
	
	final ServerNetwork server;
    ServerChannelInitializer(ServerNetwork server)
    {
        this.server = server;
    }
    
}
