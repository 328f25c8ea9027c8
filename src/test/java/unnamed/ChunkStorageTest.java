package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChunkStorageTest {
    @Test
    public void aGeneratedChunkSavedThroughItsRegionFileIsReadBackTheSameByANewLoader() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("chunks").toFile();
        WorldServer world = new WorldServer(new GameServer(), null,
                new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"), 0, new Profiler());
        Chunk chunk = world.chunkProvider.provideChunk(3, -2);
        BlockPos stone = new BlockPos(50, 64, -27);
        BlockPos wool = new BlockPos(63, 200, -17);
        BlockState red = Blocks.WOOL.getStateFromMeta(14);
        chunk.setBlockState(stone, Blocks.STONE.getDefaultState());
        chunk.setBlockState(wool, red);
        chunk.setBlockLight(LightType.BLOCK, stone, 7);
        chunk.setBlockLight(LightType.SKY, wool, 12);
        chunk.getBiomeArray()[37] = 4;
        Cow cow = new Cow(world);
        cow.setPosition(52.5D, 65.0D, -20.25D);
        chunk.addEntity(cow);
        TileEntitySign sign = new TileEntitySign();
        sign.setPos(stone.up());
        sign.lines[0] = new TextComponent("hello");
        chunk.addTileEntity(sign);

        AnvilChunkLoader loader = new AnvilChunkLoader(dir);
        loader.saveChunk(world, chunk);
        loader.flush();
        RegionFileCache.closeAll();
        assertTrue(new File(dir, "region/r.0.-1.mca").length() > 8192L);

        AnvilChunkLoader other = new AnvilChunkLoader(dir);
        assertNull(other.loadChunk(world, 4, -2));
        Chunk read = other.loadChunk(world, 3, -2);
        for (int i = 0; i < 16 * 256 * 16; ++i) {
            BlockPos pos = new BlockPos(48 + (i & 15), i >> 8, -32 + (i >> 4 & 15));
            assertSame(chunk.getBlockState(pos), read.getBlockState(pos));
        }
        assertSame(Blocks.STONE, read.getBlock(stone));
        assertSame(red, read.getBlockState(wool));
        assertEquals(7, read.getLightFor(LightType.BLOCK, stone));
        assertEquals(12, read.getLightFor(LightType.SKY, wool));
        assertEquals(4, read.getBiomeArray()[37]);
        assertEquals(chunk.getBiomeArray()[36], read.getBiomeArray()[36]);
        assertEquals(chunk.getHeight(wool), read.getHeight(wool));

        List<Entity> entities = new ArrayList<>();
        for (List<Entity> section : read.getEntityLists()) {
            entities.addAll(section);
        }
        assertEquals(1, entities.size());
        assertSame(Cow.class, entities.get(0).getClass());
        assertEquals(-20.25D, entities.get(0).posZ, 0.0D);
        assertEquals(cow.getUniqueID(), entities.get(0).getUniqueID());

        TileEntitySign readSign = (TileEntitySign) read.getTileEntity(stone.up(), null);
        assertEquals("hello", readSign.lines[0].getUnformattedText());
    }

    @Test
    public void theServerWorldReadsBackASavedChunkAtTheOriginThatHoldsASquid() throws Exception {
        GameServer server = ServerTest.flatServer("origin");
        WorldInfo info = server.worlds[0].getWorldInfo();
        WorldServer world = new WorldServer(server, server.saveHandler, info, 0, server.profiler);
        Chunk chunk = world.chunkProvider.provideChunk(0, 0);
        Squid squid = new Squid(world);
        squid.setPosition(8.5D, 70.0D, 8.5D);
        chunk.addEntity(squid);
        world.chunkProvider.saveChunks(true, null);
        RegionFileCache.closeAll();

        WorldServer again = new WorldServer(server, server.saveHandler, info, 0, server.profiler);
        List<Entity> entities = new ArrayList<>();
        for (List<Entity> section : again.chunkProvider.provideChunk(0, 0).getEntityLists()) {
            entities.addAll(section);
        }
        assertEquals(1, entities.size());
        assertEquals(8.5D, entities.get(0).posX, 0.0D);
    }
}
