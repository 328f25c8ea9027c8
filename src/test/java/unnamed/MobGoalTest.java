package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;

public class MobGoalTest {
    @Test
    public void aSheepEatingGrassTurnsTheGrassBlockToDirtAndEatsTheTallGrassItStandsIn() {
        Bootstrap.init();
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), false);
        MultiplayerChunkCache chunks = new MultiplayerChunkCache(world);
        world.chunkProvider = chunks;
        chunks.loadChunk(0, 0);
        BlockPos ground = new BlockPos(0, 63, 0);
        world.setBlockState(ground, Blocks.GRASS_BLOCK.getDefaultState(), 2);
        Sheep sheep = new Sheep(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        EntityAIEatGrass goal = new EntityAIEatGrass(sheep);
        goal.startExecuting();
        for (int i = 0; i < 36; ++i) {
            assertSame(Blocks.GRASS_BLOCK, world.getBlockState(ground).getBlock());
            goal.updateTask();
        }
        assertSame(Blocks.DIRT, world.getBlockState(ground).getBlock());
        assertEquals(4, goal.getTickCount());

        BlockPos plant = ground.up();
        world.setBlockState(plant, Blocks.TALL_GRASS.getDefaultState().withProperty(TallGrassPlant.TYPE, TallGrassType.GRASS), 2);
        goal.startExecuting();
        for (int i = 0; i < 36; ++i) {
            goal.updateTask();
        }
        assertSame(Blocks.AIR, world.getBlockState(plant).getBlock());
    }

    @Test
    public void aVillagerTradingWithAPlayerLooksAtThatPlayer() throws Exception {
        GameServer server = ServerTest.flatServer("trading");
        try {
            TrackedEntity player = player(server, "Trader", 4.0D);
            Villager villager = new Villager(player.world);
            villager.setPosition(0.5D, 4.0D, 0.5D);
            player.world.spawnEntityInWorld(villager);

            player.canInteractWith(villager);
            for (int tick = 0; tick < 20; ++tick) {
                villager.onUpdate();
            }
            assertSame(player, villager.getCustomer());
            assertEquals(-90.0F, villager.rotationYawHead, 0.01F);
        } finally {
            server.stopServer();
        }
    }

    @Test
    public void aCowTemptedWithWheatWalksUpToThePlayerFromFiveBlocks() throws Exception {
        GameServer server = ServerTest.flatServer("tempt");
        try {
            TrackedEntity player = player(server, "Farmer", 5.5D);
            player.inventory.setStack(player.inventory.selectedSlot, new ItemStack(Items.WHEAT));
            Cow cow = new Cow(player.world);
            cow.setPosition(0.5D, 4.0D, 0.5D);
            cow.onGround = true;
            player.world.spawnEntityInWorld(cow);

            TemptGoal goal = new TemptGoal(cow, 1.2D, Items.WHEAT, false);
            assertTrue(goal.shouldExecute());
            goal.startExecuting();
            goal.updateTask();
            assertFalse(cow.getNavigator().noPath());
        } finally {
            server.stopServer();
        }
    }

    @Test
    public void anOcelotTemptedFromAfarKeepsFollowingAPlayerThatMoves() throws Exception {
        GameServer server = ServerTest.flatServer("tempt-far");
        try {
            TrackedEntity player = player(server, "Fisher", 8.5D);
            player.inventory.setStack(player.inventory.selectedSlot, new ItemStack(Items.FISH));
            Ocelot ocelot = new Ocelot(player.world);
            ocelot.setPosition(0.5D, 4.0D, 0.5D);
            player.world.spawnEntityInWorld(ocelot);

            TemptGoal goal = new TemptGoal(ocelot, 0.6D, Items.FISH, true);
            assertTrue(goal.shouldExecute());
            goal.startExecuting();
            player.setPosition(9.0D, 4.0D, 0.5D);
            assertTrue(goal.continueExecuting());
        } finally {
            server.stopServer();
        }
    }

    /** A player of the name joined to the server, standing on its flat ground at x, 0.5. */
    private static TrackedEntity player(GameServer server, String name, double x) {
        BaseHandler list = server.getPlayerList();
        TrackedEntity player = list.createPlayerForUser(new GameProfile(UUID.randomUUID(), name));
        list.initializeConnectionToPlayer(ServerTest.recording(new ArrayList<>()), player);
        player.setPosition(x, 4.0D, 0.5D);
        return player;
    }
}
