package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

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

    /** A door with a wall behind it (one side open, the other closed), handed to the villages to find. */
    private static void door(WorldServer world, BlockPos door) {
        world.setBlockState(door, Blocks.OAK_DOOR.getDefaultState(), 2);
        world.setBlockState(door.up(), Blocks.OAK_DOOR.getDefaultState().withProperty(DoorNode.HALF, PlantHalf.UPPER), 2);
        world.setBlockState(door.south(), Blocks.STONE.getDefaultState(), 2);
        world.getVillageCollection().addPendingTile(door);
    }

    @Test
    public void aVillageFoundAtADoorIsSavedInTheDataFolderAndReadBackByTheWorldLoadedNext() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("villages").toFile();
        WorldServer world = overworld(dir);
        BlockPos door = new BlockPos(8, 4, 8);
        door(world, door);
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

    @Test
    public void onSomeNightZombiesBesiegeALargeVillageThatAPlayerIsIn() throws Exception {
        GameServer server = ServerTest.flatServer("siege");
        WorldServer world = server.worlds[0];
        NbtCompound rules = new NbtCompound();
        rules.putString("doMobSpawning", "false");
        world.getGameRules().readFrom(rules);
        TrackedEntity player = server.getPlayerList().createPlayerForUser(new GameProfile(UUID.randomUUID(), "Visitor"));
        server.getPlayerList().initializeConnectionToPlayer(ServerTest.recording(new ArrayList<>()), player);
        player.setPosition(9.5D, 4.0D, 4.5D);
        // Ten doors in a row, each with a wall behind it, and twenty villagers: a large village.
        for (int i = 0; i < 10; ++i) {
            door(world, new BlockPos(2 * i, 4, 8));
        }
        for (int i = 0; i < 20; ++i) {
            Villager villager = new Villager(world);
            villager.setLocationAndAngles(i + 0.5D, 4.0D, 4.5D, 0.0F, 0.0F);
            world.spawnEntityInWorld(villager);
        }
        for (int i = 0; i < 40; ++i) {
            world.tick();
        }
        Village village = world.getVillageCollection().findNearestVillage(new BlockPos(player), 1);
        assertEquals(10, village.getDoorCount());
        assertEquals(20, village.getPopulation());

        // One night in ten is a siege's: from midnight, a try to spawn a zombie at the village's
        // edge every third tick. A night is kept short, as the village drops doors unused for 1200 ticks.
        int zombies = 0;
        for (int night = 0; night < 100 && zombies == 0; ++night) {
            world.setWorldTime(6000L);
            world.tick();
            world.setWorldTime(18000L);
            for (int i = 0; i < 8; ++i) {
                world.tick();
            }
            zombies = world.getEntitiesWithinAABB(ZombieEntity.class, new AxisAlignedBB(-64, 0, -64, 64, 16, 64)).size();
        }
        assertTrue(zombies > 0);
        server.stopServer();
    }
}
