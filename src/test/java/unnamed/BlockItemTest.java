package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

public class BlockItemTest {
    private GameServer server;

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.stopServer();
        }
    }

    /** A slab used on the top of a bottom slab of its kind turns it into the double slab. */
    @Test
    public void aSlabOnASlabOfItsKindMakesTheDoubleSlab() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("slabs").toFile();
        WorldConfig config = new WorldConfig(0L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        this.server = new GameServer(dir, "world", "World", config);
        PlayerLoginHandler list = new PlayerLoginHandler(this.server);
        this.server.playerList = list;
        WorldServer world = new WorldServer(this.server, null, new WorldInfo(config, "World"), 0, this.server.profiler);
        world.chunkProvider = new ServerTest.FlatChunks(world);
        this.server.worlds = new WorldServer[] {world};
        TrackedEntity player = list.createPlayerForUser(new GameProfile(UUID.randomUUID(), "Builder"));
        BlockPos pos = new BlockPos(player).offset(5, 0, 5);
        world.setBlockState(pos, Blocks.STONE_SLAB.getDefaultState(), 3);

        ItemStack stack = new ItemStack(Item.getItemFromBlock(Blocks.STONE_SLAB), 2);
        assertTrue(stack.onItemUse(player, world, pos, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertSame(Blocks.DOUBLE_STONE_SLAB, world.getBlockState(pos).getBlock());
        assertEquals(1, stack.count);
    }
}
