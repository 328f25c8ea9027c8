package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class WorldTickTest {
    /** A server world whose chunks are flat: stone up to y 3, grass at y 4, air above. */
    private static WorldServer flatWorld() {
        Bootstrap.init();
        WorldInfo info = new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "test");
        WorldServer world = new WorldServer(new GameServer(), null, info, 0, new Profiler());
        Map<Long, Chunk> chunks = new HashMap<>();
        world.chunkProvider = new ChunkProvider() {
            @Override
            public Chunk provideChunk(int x, int z) {
                Chunk chunk = chunks.get(ChunkPos.asLong(x, z));
                if (chunk == null) {
                    chunk = new Chunk(world, x, z);
                    for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 0, 0), new BlockPos(15, 4, 15))) {
                        chunk.setBlockState(pos, (pos.getY() < 4 ? Blocks.STONE : Blocks.GRASS).getDefaultState());
                    }
                    chunk.generateSkylightMap();
                    chunks.put(ChunkPos.asLong(x, z), chunk);
                }
                return chunk;
            }

            @Override
            public boolean chunkExists(int x, int z) {
                return true;
            }

            @Override
            public boolean unloadQueuedChunks() {
                return false;
            }

            @Override
            public void populate(ChunkProvider provider, int x, int z) {
            }

            @Override
            public List getPossibleCreatures(EnumCreatureType type, BlockPos pos) {
                return null;
            }
        };
        return world;
    }

    /** A cow spawned at the middle of the block 8, 8, at height y. */
    private static Cow cowAt(WorldServer world, double y) {
        Cow cow = new Cow(world);
        cow.setLocationAndAngles(8.5D, y, 8.5D, 0.0F, 0.0F);
        world.spawnEntityInWorld(cow);
        return cow;
    }

    private static void tick(WorldServer world, int ticks) {
        for (int i = 0; i < ticks; ++i) {
            world.tick();
            world.updateEntities();
        }
    }

    @Test
    public void aMobsGoalMovesItAndAScheduledBlockTickFiresOnTime() {
        WorldServer world = flatWorld();
        Cow cow = new Cow(world);
        cow.tasks.addTask(1, new WanderGoal(cow, 1.0D, 1));
        // Seeded, so that the wander's targets are the same each run (one near the start failed it).
        cow.getRNG().setSeed(1L);
        world.rand.setSeed(1L);
        cow.setLocationAndAngles(8.5D, 5.0D, 8.5D, 0.0F, 0.0F);
        assertTrue(world.spawnEntityInWorld(cow));
        assertSame(cow, world.getEntityById(cow.getEntityId()));

        // A pressed stone button is released by the update it schedules, 20 ticks on.
        BlockPos button = new BlockPos(40, 5, 40);
        world.setBlockState(button, Blocks.STONE_BUTTON.getDefaultState().withProperty(StoneButtonBlock.FACING, Direction.UP));
        BlockState pressed = world.getBlockState(button);
        pressed.getBlock().onBlockActivated(world, button, pressed, null, Direction.UP, 0.5F, 0.5F, 0.5F);
        assertEquals(1, world.getPendingBlockUpdates(world.getChunk(button), false).size());
        assertTrue(world.getPendingBlockUpdates(world.getChunk(0, 0), false).isEmpty());
        tick(world, 19);
        assertTrue((Boolean) world.getBlockState(button).getValue(StoneButtonBlock.POWERED));
        tick(world, 1);
        assertFalse((Boolean) world.getBlockState(button).getValue(StoneButtonBlock.POWERED));

        // The wandering cow has walked off, and the chunk it is in now lists it.
        tick(world, 80);
        assertTrue(cow.getDistanceSq(8.5D, cow.posY, 8.5D) > 1.0D);
        assertTrue(world.getEntitiesWithinAABB(Cow.class, cow.getBoundingBox()).contains(cow));
    }

    @Test
    public void leavesAtAnEntitysEyesAndTallGrassInItsWayLetItBeWhereStoneDoesNot() {
        WorldServer world = flatWorld();
        Cow cow = cowAt(world, 5.0D);
        BlockPos eyes = new BlockPos(cow.posX, cow.posY + cow.getEyeHeight(), cow.posZ);
        world.setBlockState(eyes, Blocks.LEAVES.getDefaultState());
        assertFalse(cow.isEntityInsideOpaqueBlock());
        world.setBlockState(eyes, Blocks.STONE.getDefaultState());
        assertTrue(cow.isEntityInsideOpaqueBlock());

        // Tall grass in its way does not stop it; stone does.
        double x = cow.posX;
        world.setBlockState(new BlockPos(cow.posX + 1.0D, cow.posY, cow.posZ), Blocks.TALLGRASS.getDefaultState());
        cow.moveEntity(1.0D, 0.0D, 0.0D);
        assertEquals(x + 1.0D, cow.posX, 1.0E-6D);
        world.setBlockState(new BlockPos(cow.posX + 1.0D, cow.posY, cow.posZ), Blocks.STONE.getDefaultState());
        cow.moveEntity(1.0D, 0.0D, 0.0D);
        assertTrue(cow.posX < x + 2.0D);
    }

    @Test
    public void aStandingTorchOrAHangingVineInItsWayDoesNotStopAWalker() {
        WorldServer world = flatWorld();
        Cow cow = cowAt(world, 5.0D);
        world.setBlockState(new BlockPos(cow.posX + 1.0D, cow.posY, cow.posZ), Blocks.TORCH.getDefaultState());
        cow.moveEntity(1.0D, 0.0D, 0.0D);
        assertEquals(9.5D, cow.posX, 1.0E-6D);
        world.setBlockState(new BlockPos(cow.posX + 1.0D, cow.posY, cow.posZ), Blocks.VINE.getDefaultState().withProperty(VineBlock.SOUTH, true));
        cow.moveEntity(1.0D, 0.0D, 0.0D);
        assertEquals(10.5D, cow.posX, 1.0E-6D);
    }

    @Test
    public void anEntityThatWalksIntoALadderClimbsItAndOneOnItSlidesDownSlowerThanAFall() {
        WorldServer world = flatWorld();
        for (int y = 5; y < 15; ++y) {
            world.setBlockState(new BlockPos(9, y, 8), Blocks.STONE.getDefaultState());
            world.setBlockState(new BlockPos(8, y, 8), Blocks.LADDER.getDefaultState().withProperty(LadderBlock.FACING, Direction.WEST));
        }
        Cow climber = cowAt(world, 5.0D);
        climber.rotationYaw = -90.0F;
        climber.setAIMoveSpeed(0.1F);
        for (int i = 0; i < 40; ++i) {
            climber.moveEntityWithHeading(0.0F, 1.0F);
        }
        assertTrue(climber.posY > 9.0D);

        // Let go, it slides; a cow dropped in the open beside it falls.
        Cow open = cowAt(world, climber.posY);
        open.setPosition(20.5D, climber.posY, 8.5D);
        double start = climber.posY;
        climber.motionY = 0.0D;
        for (int i = 0; i < 10; ++i) {
            climber.moveEntityWithHeading(0.0F, 0.0F);
            open.moveEntityWithHeading(0.0F, 0.0F);
        }
        assertTrue(climber.posY < start);
        assertTrue(start - climber.posY < (start - open.posY) / 2.0D);
        assertTrue(climber.fallDistance < 0.2F);
    }

    @Test
    public void aFallOfMoreThanThreeBlocksHurtsAPointABlockBeyondThem() {
        WorldServer world = flatWorld();
        Cow cow = cowAt(world, 15.0D);
        float health = cow.getHealth();
        tick(world, 40);
        assertTrue(cow.onGround);
        assertEquals(health - 7.0F, cow.getHealth(), 0.0F);
    }

    @Test
    public void aLampPoweredThroughItsNeighbourLightsItsSurroundingsUntilTheButtonLetsGo() {
        WorldServer world = flatWorld();
        BlockPos lamp = new BlockPos(8, 5, 8);
        BlockPos beside = lamp.east(2);
        world.setBlockState(lamp, Blocks.REDSTONE_LAMP.getDefaultState());
        assertEquals(0, world.getLightFor(LightType.BLOCK, beside));

        BlockPos button = lamp.up();
        world.setBlockState(button, Blocks.STONE_BUTTON.getDefaultState().withProperty(StoneButtonBlock.FACING, Direction.UP));
        BlockState state = world.getBlockState(button);
        state.getBlock().onBlockActivated(world, button, state, null, Direction.UP, 0.5F, 0.5F, 0.5F);
        assertSame(Blocks.LIT_REDSTONE_LAMP, world.getBlock(lamp));
        assertEquals(13, world.getLightFor(LightType.BLOCK, beside));

        // The button lets go after 20 ticks; the lamp waits 4 more before it goes out.
        tick(world, 23);
        assertSame(Blocks.LIT_REDSTONE_LAMP, world.getBlock(lamp));
        tick(world, 1);
        assertSame(Blocks.REDSTONE_LAMP, world.getBlock(lamp));
        assertEquals(0, world.getLightFor(LightType.BLOCK, beside));

        // A block of redstone beside the lamp gives it power, as a source, not a conductor.
        world.setBlockState(lamp.west(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertSame(Blocks.LIT_REDSTONE_LAMP, world.getBlock(lamp));
        world.setBlockToAir(lamp.west());

        // A roof shades the ground below it; the sky's light comes in from the side, dimmer.
        BlockPos under = new BlockPos(24, 5, 24);
        assertEquals(15, world.getLightFor(LightType.SKY, under));
        for (BlockPos roof : BlockPos.getAllInBox(under.add(-2, 3, -2), under.add(2, 3, 2))) {
            world.setBlockState(roof, Blocks.STONE.getDefaultState());
        }
        assertEquals(12, world.getLightFor(LightType.SKY, under));
        world.setBlockToAir(under.up(3));
        assertEquals(15, world.getLightFor(LightType.SKY, under));
    }

    /** A torch set beside a wire laid before it powers the wire, and the wire the lamp at its other end. */
    @Test
    public void aTorchSetBesideAWireLaidBeforeItPowersItAndTheLampAtItsEnd() {
        WorldServer world = flatWorld();
        BlockPos lamp = new BlockPos(8, 5, 8);
        BlockPos wire = lamp.south();
        world.setBlockState(lamp, Blocks.REDSTONE_LAMP.getDefaultState());
        world.setBlockState(wire, Blocks.REDSTONE_WIRE.getDefaultState());
        world.setBlockState(wire.south(), Blocks.REDSTONE_TORCH.getDefaultState().withProperty(WallTorchBlock.FACING, Direction.UP));
        assertEquals(15, (int) (Integer) world.getBlockState(wire).getValue(RedstoneWireBlock.POWER));
        assertSame(Blocks.LIT_REDSTONE_LAMP, world.getBlock(lamp));
    }

    @Test
    public void aPoweredStickyPistonPushesTheBlockInFrontAStepAndPullsItBackWhenUnpowered() {
        WorldServer world = flatWorld();
        BlockPos piston = new BlockPos(8, 5, 8);
        BlockPos front = piston.east();
        world.setBlockState(piston, Blocks.STICKY_PISTON.getDefaultState().withProperty(PistonBlock.FACING, Direction.EAST));
        world.setBlockState(front.east(), Blocks.STONE.getDefaultState());
        world.setBlockState(front, Blocks.COBBLESTONE.getDefaultState());
        assertFalse((Boolean) world.getBlockState(piston).getValue(PistonBlock.EXTENDED));

        // The block event runs at the end of the tick; the moved blocks arrive two ticks later.
        world.setBlockState(piston.west(), Blocks.REDSTONE_TORCH.getDefaultState().withProperty(WallTorchBlock.FACING, Direction.UP));
        tick(world, 1);
        assertTrue((Boolean) world.getBlockState(piston).getValue(PistonBlock.EXTENDED));
        assertSame(Blocks.PISTON_EXTENSION, world.getBlock(front.east(2)));
        tick(world, 3);
        assertSame(Blocks.PISTON_HEAD, world.getBlock(front));
        assertSame(Blocks.COBBLESTONE, world.getBlock(front.east()));
        assertSame(Blocks.STONE, world.getBlock(front.east(2)));
        assertTrue(world.getTileEntity(front.east(2)) == null);

        // Unpowered, the head goes back in and only the block touching it comes along.
        world.setBlockToAir(piston.west());
        tick(world, 4);
        assertSame(Blocks.STICKY_PISTON, world.getBlock(piston));
        assertFalse((Boolean) world.getBlockState(piston).getValue(PistonBlock.EXTENDED));
        assertSame(Blocks.COBBLESTONE, world.getBlock(front));
        assertTrue(world.isAirBlock(front.east()));
        assertSame(Blocks.STONE, world.getBlock(front.east(2)));
    }

    @Test
    public void lavaFlowingDownOntoWaterTurnsItToStone() {
        WorldServer world = flatWorld();
        BlockPos water = new BlockPos(8, 5, 8);
        world.setBlockState(water, Blocks.WATER.getDefaultState());
        world.setBlockState(water.up(), Blocks.FLOWING_LAVA.getDefaultState());
        tick(world, 40);
        assertSame(Blocks.STONE, world.getBlock(water));
    }

    @Test
    public void aHopperUnderAChestTakesAnItemFromItWhenTheWorldTicks() {
        WorldServer world = flatWorld();
        BlockPos hopper = new BlockPos(8, 5, 8);
        world.setBlockState(hopper, Blocks.HOPPER.getDefaultState());
        world.setBlockState(hopper.up(), Blocks.CHEST.getDefaultState());
        ChestBlockEntity chest = (ChestBlockEntity) world.getTileEntity(hopper.up());
        chest.setItem(0, new ItemStack(Blocks.COBBLESTONE, 5));

        tick(world, 1);
        ItemStack taken = ((HopperBlockEntity) world.getTileEntity(hopper)).getStack(0);
        assertEquals(1, taken == null ? 0 : taken.count);
        assertEquals(4, chest.getStack(0).count);
    }
    /** An activator rail that a redstone block beside it powers throws the rider out of a minecart running over it. */
    @Test
    public void anActivatorRailPoweredBesideItThrowsTheRiderOutOfAMinecart() {
        WorldServer world = flatWorld();
        BlockPos rail = new BlockPos(8, 5, 8);
        world.setBlockState(rail, Blocks.ACTIVATOR_RAIL.getDefaultState().withProperty(RedstoneWire2.SHAPE, RailShape.EAST_WEST));
        world.setBlockState(rail.north(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertTrue((Boolean) world.getBlockState(rail).getValue(RedstoneWire2.POWERED));

        EntityMinecart cart = new EntityMinecart(world);
        cart.setPosition(8.5D, 5.0D, 8.5D);
        world.spawnEntityInWorld(cart);
        Cow rider = new Cow(world);
        rider.setPosition(8.5D, 5.5D, 8.5D);
        world.spawnEntityInWorld(rider);
        rider.mountEntity(cart);
        tick(world, 1);
        assertTrue(cart.passenger == null);
    }

    @Test
    public void treesGrownOnGrassStandOnTheirTrunkWithLeavesInTheAir() {
        WorldServer world = flatWorld();
        assertTrue(new TallTreeFeature(false, false).generate(world, new Random(1L), new BlockPos(8, 5, 8)));
        assertSame(Blocks.LOG, world.getBlock(new BlockPos(8, 5, 8)));
        new FancyTreeGenerator(false).generate(world, new Random(1L), new BlockPos(40, 5, 8));
        for (int x : new int[] {8, 40}) {
            int leaves = 0;
            for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x - 8, 5, 0), new BlockPos(x + 8, 40, 16))) {
                leaves += world.getBlock(pos).getMaterial() == Material.LEAVES ? 1 : 0;
            }
            assertTrue(leaves > 10);
        }
    }

    @Test
    public void farmlandKeepsItsCropAndTurnsToDirtOnlyUnderASolidBlock() {
        WorldServer world = flatWorld();
        BlockPos farmland = new BlockPos(8, 4, 8);
        world.setBlockState(farmland, Blocks.FARMLAND.getDefaultState());
        world.setBlockState(farmland.up(), Blocks.WHEAT.getDefaultState());
        world.setBlockState(farmland.east(), Blocks.STONE.getDefaultState());
        assertSame(Blocks.FARMLAND, world.getBlock(farmland));
        assertSame(Blocks.WHEAT, world.getBlock(farmland.up()));
        world.setBlockState(farmland.up(), Blocks.STONE.getDefaultState());
        world.setBlockState(farmland.west(), Blocks.STONE.getDefaultState());
        assertSame(Blocks.DIRT, world.getBlock(farmland));
    }

    @Test
    public void waterBetweenTwoSourcesOnSolidGroundBecomesASource() {
        WorldServer world = flatWorld();
        for (int x = 7; x <= 11; ++x) {
            world.setBlockState(new BlockPos(x, 4, 8), Blocks.AIR.getDefaultState());
        }
        world.setBlockState(new BlockPos(8, 4, 8), Blocks.FLOWING_WATER.getDefaultState());
        world.setBlockState(new BlockPos(10, 4, 8), Blocks.FLOWING_WATER.getDefaultState());
        tick(world, 40);
        BlockState middle = world.getBlockState(new BlockPos(9, 4, 8));
        assertSame(Material.WATER, middle.getBlock().getMaterial());
        assertEquals(0, ((Integer) middle.getValue(LiquidBlock.LEVEL)).intValue());
    }

    @Test
    public void aDesertWellOnSandHoldsWaterInASandstoneBasin() {
        WorldServer world = flatWorld();
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(4, 4, 4), new BlockPos(12, 4, 12))) {
            world.setBlockState(pos, Blocks.SAND.getDefaultState());
        }
        assertTrue(new DesertWellGenerator().generate(world, new Random(1L), new BlockPos(8, 10, 8)));
        assertSame(Material.WATER, world.getBlock(new BlockPos(8, 4, 8)).getMaterial());
        assertSame(Material.WATER, world.getBlock(new BlockPos(9, 4, 8)).getMaterial());
        assertSame(Blocks.SANDSTONE, world.getBlock(new BlockPos(6, 4, 6)));
        assertSame(Blocks.SANDSTONE, world.getBlock(new BlockPos(6, 5, 6)));
    }

    /** With nothing to burn around it, fire on netherrack burns on, while fire on stone dies once it is older than 3. */
    @Test
    public void fireBurnsOnForeverOnlyOnNetherrack() {
        WorldServer world = flatWorld();
        world.setBlockState(new BlockPos(8, 4, 8), Blocks.NETHERRACK.getDefaultState());
        world.setBlockState(new BlockPos(24, 4, 8), Blocks.STONE.getDefaultState());
        Random random = new Random(1L);
        for (BlockPos fire : new BlockPos[] {new BlockPos(8, 5, 8), new BlockPos(24, 5, 8)}) {
            world.setBlockState(fire, Blocks.FIRE.getDefaultState());
            for (int i = 0; i < 100 && world.getBlock(fire) == Blocks.FIRE; ++i) {
                Blocks.FIRE.updateTick(world, fire, world.getBlockState(fire), random);
            }
        }
        assertSame(Blocks.FIRE, world.getBlock(new BlockPos(8, 5, 8)));
        assertSame(Blocks.AIR, world.getBlock(new BlockPos(24, 5, 8)));
    }

    @Test
    public void anArrowThatMeetsAWallHitsNoCowBehindIt() {
        WorldServer world = flatWorld();
        for (int y = 5; y <= 7; ++y) {
            world.setBlockState(new BlockPos(9, y, 8), Blocks.STONE.getDefaultState());
        }
        Cow cow = new Cow(world);
        cow.setLocationAndAngles(10.4D, 5.0D, 8.5D, 0.0F, 0.0F);
        world.spawnEntityInWorld(cow);
        float health = cow.getHealth();
        ArrowEntity arrow = new ArrowEntity(world, 8.0D, 5.5D, 8.5D);
        arrow.motionX = 2.9D;
        world.spawnEntityInWorld(arrow);
        arrow.onUpdate();
        assertEquals(health, cow.getHealth(), 0.0F);
    }

    @Test
    public void theLastEyeSetInARingOfTwelveFramesOpensTheEndPortalInside() {
        WorldServer world = flatWorld();
        BlockState frame = Blocks.END_PORTAL_FRAME.getDefaultState().withProperty(EndPortalFrame.EYE, true);
        for (int i = 7; i <= 9; ++i) {
            world.setBlockState(new BlockPos(i, 5, 6), frame.withProperty(EndPortalFrame.FACING, Direction.SOUTH));
            world.setBlockState(new BlockPos(i, 5, 10), frame.withProperty(EndPortalFrame.FACING, Direction.NORTH));
            world.setBlockState(new BlockPos(6, 5, i), frame.withProperty(EndPortalFrame.FACING, Direction.EAST));
            world.setBlockState(new BlockPos(10, 5, i), frame.withProperty(EndPortalFrame.FACING, Direction.WEST));
        }
        BlockPos last = new BlockPos(8, 5, 6);
        world.setBlockState(last, frame.withProperty(EndPortalFrame.FACING, Direction.SOUTH).withProperty(EndPortalFrame.EYE, false));
        Player player = new TrackedEntity(null, world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Dev"));
        assertTrue(Items.ENDER_EYE.onItemUse(new ItemStack(Items.ENDER_EYE), player, world, last, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.END_PORTAL, world.getBlock(new BlockPos(8, 5, 8)));
    }

    @Test
    public void aDragonEggFallsOnceTheBlockUnderItIsGone() {
        WorldServer world = flatWorld();
        world.setBlockState(new BlockPos(8, 5, 8), Blocks.STONE.getDefaultState());
        world.setBlockState(new BlockPos(8, 6, 8), Blocks.DRAGON_EGG.getDefaultState());
        world.setBlockToAir(new BlockPos(8, 5, 8));
        tick(world, 40);
        assertSame(Blocks.DRAGON_EGG, world.getBlock(new BlockPos(8, 5, 8)));
        assertSame(Blocks.AIR, world.getBlock(new BlockPos(8, 6, 8)));
    }

    @Test
    public void aMushroomStandsInDaylightOnPodzolButNotOnDirt() {
        WorldServer world = flatWorld();
        world.setWorldTime(6000L);
        world.setBlockState(new BlockPos(8, 4, 8), Blocks.DIRT.getDefaultState().withProperty(BlockDirt.VARIANT, DirtType.PODZOL));
        world.setBlockState(new BlockPos(9, 4, 8), Blocks.DIRT.getDefaultState());
        assertTrue(Blocks.BROWN_MUSHROOM.canPlaceAt(world, new BlockPos(8, 5, 8)));
        assertFalse(Blocks.BROWN_MUSHROOM.canPlaceAt(world, new BlockPos(9, 5, 8)));
    }

    @Test
    public void decoratingAChunkSowsGravelInTheStoneUnderItsSurface() {
        WorldServer world = flatWorld();
        int gravel = 0;
        for (int chunk = 0; chunk < 4; ++chunk) {
            new BiomeDecorator().decorate(world, new Random(chunk), NamedBiomes.PLAINS, new BlockPos(chunk * 16, 0, 0));
        }
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 0, 0), new BlockPos(80, 3, 32))) {
            gravel += world.getBlock(pos) == Blocks.GRAVEL ? 1 : 0;
        }
        assertTrue(gravel > 0);
    }

    /** The surface of water that has flowed 7 blocks lies 2/9 above its block's bottom; a view above it is not under water. */
    @Test
    public void aViewAboveTheSurfaceOfShallowWaterIsNotUnderIt() {
        WorldServer world = flatWorld();
        world.setBlockState(new BlockPos(8, 5, 8), Blocks.FLOWING_WATER.getDefaultState().withProperty(LiquidBlock.LEVEL, 7));
        world.setBlockState(new BlockPos(8, 5, 10), Blocks.FLOWING_WATER.getDefaultState());
        Vec3 eye = RayPicker.getPickPoint();
        Cow cow = new Cow(world);
        cow.setLocationAndAngles(8.5D - eye.x, 5.5D - eye.y, 8.5D - eye.z, 0.0F, 0.0F);
        assertSame(Blocks.GRASS, RayPicker.pick(world, cow, 1.0F));
        cow.setLocationAndAngles(8.5D - eye.x, 5.5D - eye.y, 10.5D - eye.z, 0.0F, 0.0F);
        assertSame(Material.WATER, RayPicker.pick(world, cow, 1.0F).getMaterial());
    }
}
