package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
    private WorldServer world;

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.stopServer();
        }
    }

    /** A player in a server world of flat stone. */
    private TrackedEntity player() throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory("items").toFile();
        WorldConfig config = new WorldConfig(0L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        this.server = new GameServer(dir, "world", "World", config);
        PlayerLoginHandler list = new PlayerLoginHandler(this.server);
        this.server.playerList = list;
        this.world = new WorldServer(this.server, null, new WorldInfo(config, "World"), 0, this.server.profiler);
        this.world.chunkProvider = new ServerTest.FlatChunks(this.world);
        this.server.worlds = new WorldServer[] {this.world};
        return list.createPlayerForUser(new GameProfile(UUID.randomUUID(), "Builder"));
    }

    /** A slab used on the top of a bottom slab of its kind turns it into the double slab. */
    @Test
    public void aSlabOnASlabOfItsKindMakesTheDoubleSlab() throws Exception {
        TrackedEntity player = this.player();
        BlockPos pos = new BlockPos(player).offset(5, 0, 5);
        this.world.setBlockState(pos, Blocks.STONE_SLAB.getDefaultState(), 3);

        ItemStack stack = new ItemStack(Item.getItemFromBlock(Blocks.STONE_SLAB), 2);
        assertTrue(stack.onItemUse(player, this.world, pos, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertSame(Blocks.DOUBLE_STONE_SLAB, this.world.getBlockState(pos).getBlock());
        assertEquals(1, stack.count);
    }

    /** Snow layers picked up join one stack, and each one used on a layer adds a layer to it. */
    @Test
    public void snowLayersStackAndEachUsedOnALayerAddsOne() throws Exception {
        TrackedEntity player = this.player();
        player.inventory.addStack(new ItemStack(Blocks.SNOW_LAYER, 2));
        player.inventory.addStack(new ItemStack(Blocks.SNOW_LAYER, 3));
        ItemStack stack = player.inventory.getStack(0);
        assertEquals(5, stack.count);
        assertNull(player.inventory.getStack(1));

        BlockPos ground = new BlockPos(5, 3, 5);
        assertTrue(stack.onItemUse(player, this.world, ground, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(stack.onItemUse(player, this.world, ground.above(), Direction.UP, 0.5F, 0.125F, 0.5F));
        assertEquals(2, ((Integer) this.world.getBlockState(ground.above()).getValue(LayeredSnowBlock.LAYERS)).intValue());
        assertEquals(3, stack.count);
    }

    /** The bed item used on the top of a block lays the bed's foot above it and its head beyond. */
    @Test
    public void aBedIsLaidFootAndHead() throws Exception {
        TrackedEntity player = this.player();
        player.rotationYaw = 0.0F;
        BlockPos ground = new BlockPos(5, 3, 5);

        ItemStack stack = new ItemStack(Items.BED, 1);
        assertTrue(stack.onItemUse(player, this.world, ground, Direction.UP, 0.5F, 1.0F, 0.5F));
        BlockState foot = this.world.getBlockState(ground.above());
        Direction facing = (Direction) foot.getValue(BedBlock.FACING);
        BlockState head = this.world.getBlockState(ground.above().offset(facing));
        assertSame(Blocks.BED, foot.getBlock());
        assertEquals(BedPart.FOOT, foot.getValue(BedBlock.PART));
        assertEquals(BedPart.HEAD, head.getValue(BedBlock.PART));
        assertEquals(0, stack.count);
    }

    /** A rail is laid on stone, but not on another rail, which has no solid top. */
    @Test
    public void aRailIsLaidOnStoneButNotOnARail() throws Exception {
        TrackedEntity player = this.player();
        BlockPos ground = new BlockPos(5, 3, 5);

        ItemStack stack = new ItemStack(Blocks.RAIL, 2);
        assertTrue(stack.onItemUse(player, this.world, ground, Direction.UP, 0.5F, 1.0F, 0.5F));
        stack.onItemUse(player, this.world, ground.above(), Direction.UP, 0.5F, 0.1F, 0.5F);
        assertSame(Blocks.RAIL, this.world.getBlockState(ground.above()).getBlock());
        assertSame(Blocks.AIR, this.world.getBlockState(ground.above().above()).getBlock());
        assertEquals(1, stack.count);
    }

    /** An oak door used by the player opens, and then neither half stops it. */
    @Test
    public void anOpenedDoorLetsThePlayerThrough() throws Exception {
        TrackedEntity player = this.player();
        BlockPos lower = new BlockPos(5, 4, 5);
        this.world.setBlockState(lower, Blocks.OAK_DOOR.getDefaultState(), 2);
        this.world.setBlockState(lower.up(), Blocks.OAK_DOOR.getDefaultState().withProperty(DoorNode.HALF, PlantHalf.UPPER), 2);
        assertNotNull(Blocks.OAK_DOOR.getCollisionBoundingBox(this.world, lower, this.world.getBlockState(lower)));

        assertTrue(Blocks.OAK_DOOR.onBlockActivated(this.world, lower.up(), this.world.getBlockState(lower.up()), player, Direction.WEST, 0.5F, 0.5F, 0.5F));
        assertNull(Blocks.OAK_DOOR.getCollisionBoundingBox(this.world, lower, this.world.getBlockState(lower)));
        assertNull(Blocks.OAK_DOOR.getCollisionBoundingBox(this.world, lower.up(), this.world.getBlockState(lower.up())));
    }

    /**
     * A slab put on a block's underside hangs as a top slab; a torch put on a wall's side stands
     * on that wall, and a look beside it reaches the wall; stairs stay where they are put, facing
     * the way the player looks.
     */
    @Test
    public void aPlacedBlockTakesTheClickedFace() throws Exception {
        TrackedEntity player = this.player();
        BlockPos wall = new BlockPos(5, 6, 5);
        this.world.setBlockState(wall, Blocks.STONE.getDefaultState(), 3);

        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.STONE_SLAB), 1).onItemUse(player, this.world, wall, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertEquals(EnumBlockHalf.TOP, this.world.getBlockState(wall.below()).getValue(AbstractSlabBlock.halfProperty));
        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.TORCH), 1).onItemUse(player, this.world, wall, Direction.EAST, 1.0F, 0.5F, 0.5F));
        assertEquals(Direction.EAST, this.world.getBlockState(wall.east()).getValue(WallTorchBlock.FACING));
        // A look just under the torch passes it and reaches the wall.
        assertEquals(wall, this.world.rayTraceBlocks(new Vec3(7.5D, 6.1D, 5.5D), new Vec3(4.5D, 6.1D, 5.5D)).getBlockPos());
        player.rotationYaw = 90.0F;
        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.OAK_STAIRS), 1).onItemUse(player, this.world, wall, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Direction.WEST, this.world.getBlockState(wall.above()).getValue(StairsBlock.FACING));
    }
}
