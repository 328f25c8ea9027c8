package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.client.main.Main;

public class ResourcePackDownloadTest {
    private static final String HASH = "0123456789abcdef0123456789abcdef01234567";
    private HttpServer server;
    private byte[] zip;
    private File gameDir;
    private GameClient client;
    private EmbeddedChannel channel;
    private ClientConnection connection;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("pack.mcmeta"));
            out.write("{\"pack\":{\"pack_format\":1,\"description\":\"test\"}}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("assets/minecraft/texts/server.txt"));
            out.write("from the server".getBytes(StandardCharsets.UTF_8));
        }
        this.zip = bytes.toByteArray();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, this.zip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(this.zip);
            }
        });
        this.server.start();
        Bootstrap.init();
        this.gameDir = Files.createTempDirectory("game").toFile();
        this.client = new GameClient(Main.parse(new String[] {"--gameDir", this.gameDir.toString()}));
        Connection network = new Connection(PacketDirection.CLIENTBOUND);
        this.channel = new EmbeddedChannel(network);
        this.connection = new ClientConnection(this.client, network);
    }

    @After
    public void tearDown() {
        this.server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + path;
    }

    /** Runs the client's tasks until the connection has sent the pack's status. */
    private ResourcePackStatusPacket status() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            this.client.runScheduledTasks();
            Object sent = this.channel.readOutbound();
            if (sent instanceof ResourcePackStatusPacket) {
                return (ResourcePackStatusPacket) sent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no status was sent");
    }

    @Test
    public void theServersPackIsDownloadedAppliedAndReportedLoaded() throws Exception {
        this.connection.handle(new ResourcePack(url("/pack.zip"), HASH));
        ResourcePackStatusPacket status = status();
        assertEquals(ResourcePackStatus.SUCCESSFULLY_LOADED, status.getStatus());
        assertEquals(HASH, status.getName());
        assertArrayEquals(this.zip, Files.readAllBytes(new File(this.gameDir, "server-resource-packs/" + HASH).toPath()));
        ResourceFile text = this.client.getResourceManager().getResource(new ResourceLocation("texts/server.txt"));
        assertEquals("from the server", IOUtils.toString(text.getInputStream(), StandardCharsets.UTF_8));
    }

    @Test
    public void aPackTheServerCannotFindIsReportedFailed() throws Exception {
        this.connection.handle(new ResourcePack(url("/missing.zip"), HASH));
        assertEquals(ResourcePackStatus.FAILED_DOWNLOAD, status().getStatus());
        assertFalse(new File(this.gameDir, "server-resource-packs/" + HASH).exists());
    }
}
