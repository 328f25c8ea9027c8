package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Strings;
import com.mojang.authlib.GameProfile;
import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ConnectionTest {

    private static final String LONG_TEXT = Strings.repeat("a line long enough to be compressed ", 40);

    @Test
    public void packetsComeOutOfTheOtherEndTheSameWithCompressionOn() {
        ServerNetwork network = new ServerNetwork(new GameServer());
        EmbeddedChannel serverChannel = new EmbeddedChannel(new ServerChannelInitializer(network));
        Connection server = (Connection) network.connections.get(0);
        Connection client = new Connection(PacketDirection.CLIENTBOUND);
        EmbeddedChannel clientChannel = new EmbeddedChannel(new ClientChannelInitializer(client));
        List<Packet> serverGot = new ArrayList<Packet>();
        List<Packet> clientGot = new ArrayList<Packet>();
        server.setListener(recorder(ServerPacketHandler.class, serverGot));
        client.setListener(recorder(PacketVisitor.class, clientGot));
        for (Connection connection : new Connection[] {server, client}) {
            connection.setProtocolState(ProtocolState.PLAY);
            connection.setCompressionThreshold(256);
        }

        client.send(new ChatPacket("hello"));
        pass(clientChannel, serverChannel);
        server.send(new DisconnectPacket(new TextComponent(LONG_TEXT)));
        int bytes = pass(serverChannel, clientChannel);

        assertEquals("hello", ((ChatPacket) serverGot.get(0)).getText());
        assertEquals(LONG_TEXT, ((DisconnectPacket) clientGot.get(0)).getReason().getUnformattedText());
        assertTrue("sent compressed: " + bytes + " bytes", bytes < LONG_TEXT.length() / 4);
    }

    @Test
    public void aClientLogsInAndAPlayerTheListRefusesIsToldWhy() throws Exception {
        final List<Connection> joined = Collections.synchronizedList(new ArrayList<Connection>());
        GameServer server = new GameServer() {
            private final BaseHandler players = new BaseHandler(this) {
                @Override
                public String checkLogin(SocketAddress address, GameProfile profile) {
                    return profile.getName().equals("Intruder") ? "You are not on the list" : null;
                }

                @Override
                public TrackedEntity createPlayerForUser(GameProfile profile) {
                    return null;
                }

                @Override
                public void initializeConnectionToPlayer(Connection connection, TrackedEntity player) {
                    joined.add(connection);
                }
            };

            @Override
            public BaseHandler getPlayerList() {
                return this.players;
            }
        };
        ServerNetwork network = new ServerNetwork(server);
        int port = network.bind();
        try {
            List<Packet> played = Collections.synchronizedList(new ArrayList<Packet>());
            List<ChatComponent> reasons = Collections.synchronizedList(new ArrayList<ChatComponent>());
            Connection alex = Connection.create(InetAddress.getLoopbackAddress(), port);
            ClientLoginListener alexLogin = new ClientLoginListener(alex, null, recorder(PacketVisitor.class, played));
            logIn(alex, alexLogin, port, "Alex");
            Connection intruder = Connection.create(InetAddress.getLoopbackAddress(), port);
            logIn(intruder, new ClientLoginListener(intruder, null, reasons::add), port, "Intruder");

            long deadline = System.currentTimeMillis() + 10000L;
            while ((joined.isEmpty() || intruder.isOpen()) && System.currentTimeMillis() < deadline) {
                network.tick();
                Thread.sleep(10L);
            }
            joined.get(0).send(new DisconnectPacket(new TextComponent(LONG_TEXT)));
            while (played.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10L);
            }
            intruder.handleDisconnection();

            assertEquals(new GameProfile(Player.getOfflineUUID("Alex"), "Alex"), alexLogin.getProfile());
            assertEquals(LONG_TEXT, ((DisconnectPacket) played.get(0)).getReason().getUnformattedText());
            assertEquals("You are not on the list", reasons.get(0).getUnformattedText());
            assertEquals(1, joined.size());
        } finally {
            network.stop();
        }
    }

    @Test
    public void theServerAnswersAStatusRequestAndThePing() throws Exception {
        ServerNetwork network = new ServerNetwork(new GameServer());
        int port = network.bind();
        try {
            final List<Object> got = Collections.synchronizedList(new ArrayList<Object>());
            final Connection client = Connection.create(InetAddress.getLoopbackAddress(), port);
            client.setListener(new StatusHandler() {
                @Override
                public void onEnter(StatusResponsePacket event) {
                    got.add(event.getStatus());
                    client.send(new StatusPingPacket(42L));
                }

                @Override
                public void onFinish(StatusPongPacket event) {
                    got.add(event.getTime());
                }

                @Override
                public void onError(ChatComponent reason) {
                }
            });
            client.send(new HandshakePacket(ProtocolInfo.VERSION, "localhost", port, ProtocolState.STATUS));
            client.send(new NoOpMessage());

            long deadline = System.currentTimeMillis() + 10000L;
            while (client.isOpen() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10L);
            }

            SlotHolder status = (SlotHolder) got.get(0);
            assertEquals("A game server", status.getDescription().getUnformattedText());
            assertEquals(ProtocolInfo.VERSION, status.getVersion().getProtocol());
            assertEquals(20, status.getPlayers().getMax());
            assertEquals(42L, got.get(1));
            assertFalse(client.isOpen());
        } finally {
            network.stop();
        }
    }

    private static void logIn(Connection connection, ClientLoginListener listener, int port, String name) {
        connection.setListener(listener);
        connection.send(new HandshakePacket(ProtocolInfo.VERSION, "localhost", port, ProtocolState.LOGIN));
        connection.send(new LoginStartPacket(new GameProfile(null, name)));
    }

    /** Moves what one channel wrote into the other, and says how many bytes it was. */
    private static int pass(EmbeddedChannel from, EmbeddedChannel to) {
        int bytes = 0;
        for (Object out = from.readOutbound(); out != null; out = from.readOutbound()) {
            bytes += ((ByteBuf) out).readableBytes();
            to.writeInbound(out);
        }
        return bytes;
    }

    /** A listener of the type that keeps each packet handed to it. */
    private static PacketHandler recorder(Class<? extends PacketHandler> type, final List<Packet> got) {
        return (PacketHandler) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (args != null && args.length == 1 && args[0] instanceof Packet) {
                got.add((Packet) args[0]);
            }
            return null;
        });
    }
}
