package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class VillageSaveTest {
    /** The overworld of the save in dir, as a server loads it, on flat chunks. */
    private static WorldServer overworld(File dir) {
        WorldConfig config = new WorldConfig(0L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        GameServer server = new GameServer(dir, "world", "World", config);
        server.saveHandler = new AnvilSaveHandler(new File(dir, "saves"), "world", true);
        WorldServer world = new WorldServer(server, server.saveHandler, new WorldInfo(config, "World"), 0, server.profiler);
        world.chunkProvider = new ServerTest.FlatChunks(world);
        server.worlds = new WorldServer[] {world};
        return world;
    }

    @Test
    public void aVillageFoundAtADoorIsSavedInTheDataFolderAndReadBackByTheWorldLoadedNext() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("villages").toFile();
        WorldServer world = overworld(dir);
        // A door with a wall behind it: one side open, the other closed.
        BlockPos door = new BlockPos(8, 4, 8);
        world.setBlockState(door, Blocks.OAK_DOOR.getDefaultState(), 2);
        world.setBlockState(door.up(), Blocks.OAK_DOOR.getDefaultState().withProperty(DoorNode.HALF, PlantHalf.UPPER), 2);
        world.setBlockState(door.south(), Blocks.STONE.getDefaultState(), 2);
        world.getVillageCollection().addPendingTile(door);
        world.tick();
        assertEquals(1, world.getVillageCollection().getVillageList().size());
        world.getServer().saveAllWorlds();
        assertTrue(new File(dir, "saves/world/data/villages.dat").isFile());

        WorldServer loaded = overworld(dir);
        assertEquals(1, loaded.getVillageCollection().getVillageList().size());
        Village village = (Village) loaded.getVillageCollection().getVillageList().get(0);
        assertEquals(door, village.getCenter());
        assertEquals(1, village.getDoorCount());
        assertEquals(village, loaded.getVillageCollection().findNearestVillage(door, 8));
    }
}
