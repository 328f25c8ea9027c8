package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class CrashReportTest {
    /** A cow whose update fails. */
    static class BrokenCow extends Cow {
        BrokenCow(World world) {
            super(world);
        }

        @Override
        public void onUpdate() {
            throw new IllegalStateException("the cow broke");
        }
    }

    @Test
    public void anEntityWhoseUpdateFailsCrashesTheServerLoopWithAReportOfTheWorldAndTheEntity() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("crash").toFile();
        WorldConfig config = new WorldConfig(1234L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        GameServer server = new GameServer(dir, "world", "World", config) {
            @Override
            protected void loadAllWorlds() {
                this.saveHandler = new AnvilSaveHandler(new File(dir, "saves"), "world", true);
                WorldServer world = new WorldServer(this, this.saveHandler, new WorldInfo(config, "Broken World"), 0, this.profiler);
                world.chunkProvider = new ServerTest.FlatChunks(world);
                this.worlds = new WorldServer[] {world};
                BrokenCow cow = new BrokenCow(world);
                cow.setPosition(3.5D, 4.0D, -2.25D);
                world.spawnEntityInWorld(cow);
            }
        };
        server.startServerThread();
        long end = System.currentTimeMillis() + 20000L;
        while (GameServer.getServer() == server && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(!server.isServerRunning());

        File[] reports = new File(dir, "crash-reports").listFiles();
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d-server\\.txt"));
        String text = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        for (String line : new String[] {"Description: Ticking entity", "java.lang.IllegalStateException: the cow broke",
                "-- Entity being ticked --", "Entity Type: ", "(unnamed.CrashReportTest.BrokenCow)",
                "Entity's Exact location: 3.50,4.00,-2.25 - World: (3,4,-3), Chunk: (0,-1), Section: 0",
                "-- Affected level --", "Level name: Broken World", "Chunk stats: FlatChunks: ", "Level seed: 1234", "Loaded entities: 1 total; [BrokenCow[",
                "-- System Details --", "Player Count: 0 / "}) {
            assertTrue(line + " in\n" + text, text.contains(line));
        }
    }
    @Test
    public void aNullDetailAndADetailThatFailsAreWrittenMarkedInTheReport() {
        CrashReport report = CrashReport.makeCrashReport(new RuntimeException("boom"), "Testing");
        CrashReportCategory category = report.makeCategory("Details");
        category.addDetail("Missing", (Object) null);
        category.addDetail("Failing", () -> {
            throw new IllegalStateException("no value");
        });

        String text = report.getCompleteReport();

        assertTrue(text, text.contains("\tMissing: ~~NULL~~"));
        assertTrue(text, text.contains("\tFailing: ~~ERROR~~ IllegalStateException: no value"));
    }
}
