package unnamed;

/**
 * The registered blocks, each looked up once by its registry name from Block.REGISTRY. The
 * registry must be filled (Block.initBlockState) before this class is first used. Some blocks
 * are reached under more than one spelling (STONE and stone); those are the same instance.
 */
public class Blocks implements HeldItems {
    public static final BlockStructureVoid AIR = (BlockStructureVoid) get("air");
    public static final BlockStructureVoid air = AIR;
    public static final StoneBlock STONE = (StoneBlock) get("stone");
    public static final StoneBlock stone = STONE;
    public static final StoneBlock stoneBlock = STONE;
    public static final SnowyGrassBlock GRASS = (SnowyGrassBlock) get("grass");
    public static final SnowyGrassBlock GRASS_BLOCK = GRASS;
    public static final SnowyGrassBlock grass = GRASS;
    public static final SnowyGrassBlock grassBlock = GRASS;
    public static final BlockDirt DIRT = (BlockDirt) get("dirt");
    public static final BlockDirt dirt = DIRT;
    public static final BlockDirt dirtBlock = DIRT;
    public static final Block COBBLESTONE = get("cobblestone");
    public static final Block cobble = COBBLESTONE;
    public static final TreeVariantBlock PLANKS = (TreeVariantBlock) get("planks");
    public static final TreeVariantBlock planks = PLANKS;
    public static final SaplingBlock SAPLING = (SaplingBlock) get("sapling");
    public static final Block BEDROCK = get("bedrock");
    public static final FlowingLiquidBlock FLOWING_WATER = (FlowingLiquidBlock) get("flowing_water");
    public static final StaticLiquidBlock WATER = (StaticLiquidBlock) get("water");
    public static final StaticLiquidBlock water = WATER;
    public static final FlowingLiquidBlock FLOWING_LAVA = (FlowingLiquidBlock) get("flowing_lava");
    public static final StaticLiquidBlock LAVA = (StaticLiquidBlock) get("lava");
    public static final StaticLiquidBlock lava = LAVA;
    public static final SandBlock SAND = (SandBlock) get("sand");
    public static final SandBlock sand = SAND;
    public static final GravelBlock GRAVEL = (GravelBlock) get("gravel");
    public static final GravelBlock gravel = GRAVEL;
    public static final OreBlock GOLD_ORE = (OreBlock) get("gold_ore");
    public static final OreBlock IRON_ORE = (OreBlock) get("iron_ore");
    public static final OreBlock ironOre = IRON_ORE;
    public static final OreBlock COAL_ORE = (OreBlock) get("coal_ore");
    public static final OreBlock coalOre = COAL_ORE;
    public static final LogBlock LOG = (LogBlock) get("log");
    public static final LogBlock log = LOG;
    public static final LogBlock logBlock = LOG;
    public static final OldLeavesBlock LEAVES = (OldLeavesBlock) get("leaves");
    public static final OldLeavesBlock leavesBlock = LEAVES;
    public static final WetSoil SPONGE = (WetSoil) get("sponge");
    public static final GlassBlock GLASS = (GlassBlock) get("glass");
    public static final OreBlock LAPIS_ORE = (OreBlock) get("lapis_ore");
    public static final OreBlock lapisOre = LAPIS_ORE;
    public static final MapColorBlock LAPIS_BLOCK = (MapColorBlock) get("lapis_block");
    public static final BlockDispenser DISPENSER = (BlockDispenser) get("dispenser");
    public static final VariantBlock SANDSTONE = (VariantBlock) get("sandstone");
    public static final VariantBlock sandstone = SANDSTONE;
    public static final NoteBlock NOTEBLOCK = (NoteBlock) get("noteblock");
    public static final BedBlock BED = (BedBlock) get("bed");
    public static final BedBlock bed = BED;
    public static final RedstoneWire2 GOLDEN_RAIL = (RedstoneWire2) get("golden_rail");
    public static final RedstoneWire2 POWERED_RAIL = GOLDEN_RAIL;
    public static final PoweredRailBlock DETECTOR_RAIL = (PoweredRailBlock) get("detector_rail");
    public static final PistonBlock STICKY_PISTON = (PistonBlock) get("sticky_piston");
    public static final ThinDecorBlock WEB = (ThinDecorBlock) get("web");
    public static final TallGrassPlant TALLGRASS = (TallGrassPlant) get("tallgrass");
    public static final TallGrassPlant TALL_GRASS = TALLGRASS;
    public static final TallGrassPlant tallGrass = TALLGRASS;
    public static final TallGrassPlant tallGrassBlock = TALLGRASS;
    public static final SmallFencePostBlock DEADBUSH = (SmallFencePostBlock) get("deadbush");
    public static final SmallFencePostBlock deadBushBlock = DEADBUSH;
    public static final PistonBlock PISTON = (PistonBlock) get("piston");
    public static final PistonHead PISTON_HEAD = (PistonHead) get("piston_head");
    public static final ColoredBlock2 WOOL = (ColoredBlock2) get("wool");
    public static final ColoredBlock2 CLOTH = WOOL;
    public static final ColoredBlock2 UNDYED_WOOL = WOOL;
    public static final ColoredBlock2 wool = WOOL;
    public static final PistonBaseBlock PISTON_EXTENSION = (PistonBaseBlock) get("piston_extension");
    public static final PistonBaseBlock piston_extension = PISTON_EXTENSION;
    public static final YellowFlowerBlock YELLOW_FLOWER = (YellowFlowerBlock) get("yellow_flower");
    public static final RedTintedElement RED_FLOWER = (RedTintedElement) get("red_flower");
    public static final MushroomBlock BROWN_MUSHROOM = (MushroomBlock) get("brown_mushroom");
    public static final MushroomBlock RED_MUSHROOM = (MushroomBlock) get("red_mushroom");
    public static final MapColorBlock GOLD_BLOCK = (MapColorBlock) get("gold_block");
    public static final MapColorBlock IRON_BLOCK = (MapColorBlock) get("iron_block");
    public static final OpaqueFlagBlock DOUBLE_STONE_SLAB = (OpaqueFlagBlock) get("double_stone_slab");
    public static final StoneSlabBlock STONE_SLAB = (StoneSlabBlock) get("stone_slab");
    public static final StoneSlabBlock stoneSlab = STONE_SLAB;
    public static final Block BRICK_BLOCK = get("brick_block");
    public static final Block BRICK = BRICK_BLOCK;
    public static final TntBlock TNT = (TntBlock) get("tnt");
    public static final TntBlock tnt = TNT;
    public static final BookshelfBlock BOOKSHELF = (BookshelfBlock) get("bookshelf");
    public static final Block MOSSY_COBBLESTONE = get("mossy_cobblestone");
    public static final ObsidianBlock OBSIDIAN = (ObsidianBlock) get("obsidian");
    public static final WallTorchBlock TORCH = (WallTorchBlock) get("torch");
    public static final WallTorchBlock WALL_TORCH = TORCH;
    public static final WallTorchBlock torch = TORCH;
    public static final FireBlock FIRE = (FireBlock) get("fire");
    public static final FireBlock fire = FIRE;
    public static final PlantBlock MOB_SPAWNER = (PlantBlock) get("mob_spawner");
    public static final PlantBlock SPAWNER = MOB_SPAWNER;
    public static final StairsBlock OAK_STAIRS = (StairsBlock) get("oak_stairs");
    public static final StairsBlock oakStairs = OAK_STAIRS;
    public static final ChestBlock CHEST = (ChestBlock) get("chest");
    public static final ChestBlock chest = CHEST;
    public static final RedstoneWireBlock REDSTONE_WIRE = (RedstoneWireBlock) get("redstone_wire");
    public static final OreBlock DIAMOND_ORE = (OreBlock) get("diamond_ore");
    public static final OreBlock diamondOre = DIAMOND_ORE;
    public static final MapColorBlock DIAMOND_BLOCK = (MapColorBlock) get("diamond_block");
    public static final TouchTriggerBlock CRAFTING_TABLE = (TouchTriggerBlock) get("crafting_table");
    public static final TouchTriggerBlock WORKBENCH = CRAFTING_TABLE;
    public static final TouchTriggerBlock craftingTable = CRAFTING_TABLE;
    public static final CropsBlock WHEAT = (CropsBlock) get("wheat");
    public static final FarmlandBlock FARMLAND = (FarmlandBlock) get("farmland");
    public static final FurnaceBlock FURNACE = (FurnaceBlock) get("furnace");
    public static final FurnaceBlock LIT_FURNACE = (FurnaceBlock) get("lit_furnace");
    public static final BlockFenceRotation STANDING_SIGN = (BlockFenceRotation) get("standing_sign");
    public static final DoorNode WOODEN_DOOR = (DoorNode) get("wooden_door");
    public static final DoorNode OAK_DOOR = WOODEN_DOOR;
    public static final LadderBlock LADDER = (LadderBlock) get("ladder");
    public static final LadderBlock ladder = LADDER;
    public static final RailBlock RAIL = (RailBlock) get("rail");
    public static final StairsBlock STONE_STAIRS = (StairsBlock) get("stone_stairs");
    public static final FacingBlock WALL_SIGN = (FacingBlock) get("wall_sign");
    public static final ToggleSwitchBlock LEVER = (ToggleSwitchBlock) get("lever");
    public static final WeightedPressurePlateBlock STONE_PRESSURE_PLATE = (WeightedPressurePlateBlock) get("stone_pressure_plate");
    public static final DoorNode IRON_DOOR = (DoorNode) get("iron_door");
    public static final WeightedPressurePlateBlock WOODEN_PRESSURE_PLATE = (WeightedPressurePlateBlock) get("wooden_pressure_plate");
    public static final RedstoneOreBlock REDSTONE_ORE = (RedstoneOreBlock) get("redstone_ore");
    public static final RedstoneOreBlock LIT_REDSTONE_ORE = (RedstoneOreBlock) get("lit_redstone_ore");
    public static final RedstoneTorchBlock UNLIT_REDSTONE_TORCH = (RedstoneTorchBlock) get("unlit_redstone_torch");
    public static final RedstoneTorchBlock REDSTONE_TORCH = (RedstoneTorchBlock) get("redstone_torch");
    public static final StoneButtonBlock STONE_BUTTON = (StoneButtonBlock) get("stone_button");
    public static final LayeredSnowBlock SNOW_LAYER = (LayeredSnowBlock) get("snow_layer");
    public static final LayeredSnowBlock snowLayer = SNOW_LAYER;
    public static final LayeredSnowBlock snow_layer = SNOW_LAYER;
    public static final TranslucentBlock ICE = (TranslucentBlock) get("ice");
    public static final TranslucentBlock ice = ICE;
    public static final SnowBlock SNOW = (SnowBlock) get("snow");
    public static final SnowBlock SNOW_BLOCK = SNOW;
    public static final CactusBlock CACTUS = (CactusBlock) get("cactus");
    public static final CactusBlock cactus = CACTUS;
    public static final ClayBlock CLAY = (ClayBlock) get("clay");
    public static final ClayBlock clay = CLAY;
    public static final SugarCaneBlock REEDS = (SugarCaneBlock) get("reeds");
    public static final JukeboxBlock JUKEBOX = (JukeboxBlock) get("jukebox");
    public static final FenceBlock FENCE = (FenceBlock) get("fence");
    public static final FenceBlock fence = FENCE;
    public static final BlockPumpkin PUMPKIN = (BlockPumpkin) get("pumpkin");
    public static final FixedColorBlock NETHERRACK = (FixedColorBlock) get("netherrack");
    public static final SoulSandBlock SOUL_SAND = (SoulSandBlock) get("soul_sand");
    public static final QuantityDropBlock GLOWSTONE = (QuantityDropBlock) get("glowstone");
    public static final PortalBlock PORTAL = (PortalBlock) get("portal");
    public static final BlockPumpkin LIT_PUMPKIN = (BlockPumpkin) get("lit_pumpkin");
    public static final CakeBlock CAKE = (CakeBlock) get("cake");
    public static final RepeaterBlock UNPOWERED_REPEATER = (RepeaterBlock) get("unpowered_repeater");
    public static final RepeaterBlock REPEATER = UNPOWERED_REPEATER;
    public static final RepeaterBlock POWERED_REPEATER = (RepeaterBlock) get("powered_repeater");
    public static final StainedGlassBlock STAINED_GLASS = (StainedGlassBlock) get("stained_glass");
    public static final StainedGlassBlock stainedGlass = STAINED_GLASS;
    public static final TrapDoorBlock TRAPDOOR = (TrapDoorBlock) get("trapdoor");
    public static final MonsterEggBlock MONSTER_EGG = (MonsterEggBlock) get("monster_egg");
    public static final StoneBrickBlock STONEBRICK = (StoneBrickBlock) get("stonebrick");
    public static final StoneBrickBlock STONE_BRICK = STONEBRICK;
    public static final StoneBrickBlock STONE_BRICKS = STONEBRICK;
    public static final StoneBrickBlock stoneBrick = STONEBRICK;
    public static final MushroomBlock2 BROWN_MUSHROOM_BLOCK = (MushroomBlock2) get("brown_mushroom_block");
    public static final MushroomBlock2 RED_MUSHROOM_BLOCK = (MushroomBlock2) get("red_mushroom_block");
    public static final PaneBlock IRON_BARS = (PaneBlock) get("iron_bars");
    public static final PaneBlock GLASS_PANE = (PaneBlock) get("glass_pane");
    public static final TreeGenerator MELON_BLOCK = (TreeGenerator) get("melon_block");
    public static final StemBlock PUMPKIN_STEM = (StemBlock) get("pumpkin_stem");
    public static final StemBlock MELON_STEM = (StemBlock) get("melon_stem");
    public static final VineBlock VINE = (VineBlock) get("vine");
    public static final VineBlock vine = VINE;
    public static final FenceGateBlock FENCE_GATE = (FenceGateBlock) get("fence_gate");
    public static final StairsBlock BRICK_STAIRS = (StairsBlock) get("brick_stairs");
    public static final StairsBlock STONE_BRICK_STAIRS = (StairsBlock) get("stone_brick_stairs");
    public static final GrassBlock MYCELIUM = (GrassBlock) get("mycelium");
    public static final BlockLilyPad WATERLILY = (BlockLilyPad) get("waterlily");
    public static final BlockLilyPad LILY_PAD = WATERLILY;
    public static final PlantBlock2 NETHER_BRICK = (PlantBlock2) get("nether_brick");
    public static final FenceBlock NETHER_BRICK_FENCE = (FenceBlock) get("nether_brick_fence");
    public static final StairsBlock NETHER_BRICK_STAIRS = (StairsBlock) get("nether_brick_stairs");
    public static final NetherWartBlock NETHER_WART = (NetherWartBlock) get("nether_wart");
    public static final ParticleDecorationFeature ENCHANTING_TABLE = (ParticleDecorationFeature) get("enchanting_table");
    public static final BrewingStandBlock BREWING_STAND = (BrewingStandBlock) get("brewing_stand");
    public static final SpreadingBlock CAULDRON = (SpreadingBlock) get("cauldron");
    public static final SpreadingBlock cauldron = CAULDRON;
    public static final CarpetLikeBlock END_PORTAL = (CarpetLikeBlock) get("end_portal");
    public static final EndPortalFrame END_PORTAL_FRAME = (EndPortalFrame) get("end_portal_frame");
    public static final Block END_STONE = get("end_stone");
    public static final DragonEggBlock DRAGON_EGG = (DragonEggBlock) get("dragon_egg");
    public static final BlockRedstoneLamp REDSTONE_LAMP = (BlockRedstoneLamp) get("redstone_lamp");
    public static final BlockRedstoneLamp LIT_REDSTONE_LAMP = (BlockRedstoneLamp) get("lit_redstone_lamp");
    public static final BlockRedstoneLamp REDSTONE_LAMP_LIT = LIT_REDSTONE_LAMP;
    public static final WoodSlabBlock DOUBLE_WOODEN_SLAB = (WoodSlabBlock) get("double_wooden_slab");
    public static final WoodSlabBlock2 WOODEN_SLAB = (WoodSlabBlock2) get("wooden_slab");
    public static final CocoaBlock COCOA = (CocoaBlock) get("cocoa");
    public static final StairsBlock SANDSTONE_STAIRS = (StairsBlock) get("sandstone_stairs");
    public static final OreBlock EMERALD_ORE = (OreBlock) get("emerald_ore");
    public static final OreBlock emeraldOre = EMERALD_ORE;
    public static final FacingPlantBlock ENDER_CHEST = (FacingPlantBlock) get("ender_chest");
    public static final TripwireHookBlock TRIPWIRE_HOOK = (TripwireHookBlock) get("tripwire_hook");
    public static final TripwireBlock TRIPWIRE = (TripwireBlock) get("tripwire");
    public static final MapColorBlock EMERALD_BLOCK = (MapColorBlock) get("emerald_block");
    public static final StairsBlock SPRUCE_STAIRS = (StairsBlock) get("spruce_stairs");
    public static final StairsBlock BIRCH_STAIRS = (StairsBlock) get("birch_stairs");
    public static final StairsBlock JUNGLE_STAIRS = (StairsBlock) get("jungle_stairs");
    public static final CommandBlock COMMAND_BLOCK = (CommandBlock) get("command_block");
    public static final BeaconBlock BEACON = (BeaconBlock) get("beacon");
    public static final WallBlock COBBLESTONE_WALL = (WallBlock) get("cobblestone_wall");
    public static final FlowerPotBlock FLOWER_POT = (FlowerPotBlock) get("flower_pot");
    public static final FlowerPotBlock flowerPot = FLOWER_POT;
    public static final CarrotsBlock CARROTS = (CarrotsBlock) get("carrots");
    public static final PotatoesBlock POTATOES = (PotatoesBlock) get("potatoes");
    public static final WoodButtonBlock WOODEN_BUTTON = (WoodButtonBlock) get("wooden_button");
    public static final SkullBlock SKULL = (SkullBlock) get("skull");
    public static final AnvilBlock ANVIL = (AnvilBlock) get("anvil");
    public static final ChestBlock TRAPPED_CHEST = (ChestBlock) get("trapped_chest");
    public static final WeightedPressurePlate LIGHT_WEIGHTED_PRESSURE_PLATE = (WeightedPressurePlate) get("light_weighted_pressure_plate");
    public static final WeightedPressurePlate HEAVY_WEIGHTED_PRESSURE_PLATE = (WeightedPressurePlate) get("heavy_weighted_pressure_plate");
    public static final ComparatorBlock UNPOWERED_COMPARATOR = (ComparatorBlock) get("unpowered_comparator");
    public static final ComparatorBlock COMPARATOR = UNPOWERED_COMPARATOR;
    public static final ComparatorBlock POWERED_COMPARATOR = (ComparatorBlock) get("powered_comparator");
    public static final DaylightDetector DAYLIGHT_DETECTOR = (DaylightDetector) get("daylight_detector");
    public static final FlammableBlock REDSTONE_BLOCK = (FlammableBlock) get("redstone_block");
    public static final OreBlock QUARTZ_ORE = (OreBlock) get("quartz_ore");
    public static final FacingSlabBlock HOPPER = (FacingSlabBlock) get("hopper");
    public static final QuartzBlock QUARTZ_BLOCK = (QuartzBlock) get("quartz_block");
    public static final StairsBlock QUARTZ_STAIRS = (StairsBlock) get("quartz_stairs");
    public static final RedstoneWire2 ACTIVATOR_RAIL = (RedstoneWire2) get("activator_rail");
    public static final DropperBlock DROPPER = (DropperBlock) get("dropper");
    public static final ColoredBlock2 STAINED_HARDENED_CLAY = (ColoredBlock2) get("stained_hardened_clay");
    public static final ColoredBlock2 STAINED_CLAY = STAINED_HARDENED_CLAY;
    public static final ColoredBlock STAINED_GLASS_PANE = (ColoredBlock) get("stained_glass_pane");
    public static final BlockLeaves2 LEAVES2 = (BlockLeaves2) get("leaves2");
    public static final LeavesBlock LOG2 = (LeavesBlock) get("log2");
    public static final StairsBlock ACACIA_STAIRS = (StairsBlock) get("acacia_stairs");
    public static final StairsBlock DARK_OAK_STAIRS = (StairsBlock) get("dark_oak_stairs");
    public static final SlimeBlock SLIME = (SlimeBlock) get("slime");
    public static final SlimeBlock slime_block = SLIME;
    public static final IndestructibleBlock BARRIER = (IndestructibleBlock) get("barrier");
    public static final TrapDoorBlock IRON_TRAPDOOR = (TrapDoorBlock) get("iron_trapdoor");
    public static final StoneVariantBlock PRISMARINE = (StoneVariantBlock) get("prismarine");
    public static final SeaLanternBlock SEA_LANTERN = (SeaLanternBlock) get("sea_lantern");
    public static final AxisWoodBlock HAY_BLOCK = (AxisWoodBlock) get("hay_block");
    public static final AxisWoodBlock hay_block = HAY_BLOCK;
    public static final ColoredCarpetBlock CARPET = (ColoredCarpetBlock) get("carpet");
    public static final PushReactionBlock HARDENED_CLAY = (PushReactionBlock) get("hardened_clay");
    public static final Block COAL_BLOCK = get("coal_block");
    public static final PackedIceBlock PACKED_ICE = (PackedIceBlock) get("packed_ice");
    public static final BlockDoublePlant DOUBLE_PLANT = (BlockDoublePlant) get("double_plant");
    public static final PowerLevelBlock STANDING_BANNER = (PowerLevelBlock) get("standing_banner");
    public static final DirectionalBlockShape WALL_BANNER = (DirectionalBlockShape) get("wall_banner");
    public static final DaylightDetector DAYLIGHT_DETECTOR_INVERTED = (DaylightDetector) get("daylight_detector_inverted");
    public static final TypedBlock RED_SANDSTONE = (TypedBlock) get("red_sandstone");
    public static final StairsBlock RED_SANDSTONE_STAIRS = (StairsBlock) get("red_sandstone_stairs");
    public static final StoneSlabBlock2 DOUBLE_STONE_SLAB2 = (StoneSlabBlock2) get("double_stone_slab2");
    public static final NoCollisionBlock STONE_SLAB2 = (NoCollisionBlock) get("stone_slab2");
    public static final FenceGateBlock SPRUCE_FENCE_GATE = (FenceGateBlock) get("spruce_fence_gate");
    public static final FenceGateBlock BIRCH_FENCE_GATE = (FenceGateBlock) get("birch_fence_gate");
    public static final FenceGateBlock JUNGLE_FENCE_GATE = (FenceGateBlock) get("jungle_fence_gate");
    public static final FenceGateBlock DARK_OAK_FENCE_GATE = (FenceGateBlock) get("dark_oak_fence_gate");
    public static final FenceGateBlock ACACIA_FENCE_GATE = (FenceGateBlock) get("acacia_fence_gate");
    public static final FenceBlock SPRUCE_FENCE = (FenceBlock) get("spruce_fence");
    public static final FenceBlock BIRCH_FENCE = (FenceBlock) get("birch_fence");
    public static final FenceBlock JUNGLE_FENCE = (FenceBlock) get("jungle_fence");
    public static final FenceBlock DARK_OAK_FENCE = (FenceBlock) get("dark_oak_fence");
    public static final FenceBlock ACACIA_FENCE = (FenceBlock) get("acacia_fence");
    public static final DoorNode SPRUCE_DOOR = (DoorNode) get("spruce_door");
    public static final DoorNode BIRCH_DOOR = (DoorNode) get("birch_door");
    public static final DoorNode JUNGLE_DOOR = (DoorNode) get("jungle_door");
    public static final DoorNode ACACIA_DOOR = (DoorNode) get("acacia_door");
    public static final DoorNode DARK_OAK_DOOR = (DoorNode) get("dark_oak_door");

    // The structure pieces', biomes' and features' own block slots (palette slots such as WALL
    // or baseBlock), each the block registered under its own name; a name that no registration
    // gives a block stays null.
    /** The nether fortress's fence, its railings and window bars. */
    public static final Block ACCENT = NETHER_BRICK_FENCE;
    public static final Block accent = ACCENT;
    /** The windows of the village house with the sloped roof. */
    public static final Block ACCENT_BLOCK = GLASS_PANE;
    public static final Block accentBlock = ACCENT_BLOCK;
    /** The stone stairs before the door of the village house with the sloped roof, turned with the piece. */
    public static final Block altPalette = STONE_STAIRS;
    public static final Block ALTERNATE = find("alternate");
    /** The cobblestone walls of the dungeon. */
    public static final Block APPLE = COBBLESTONE;
    public static final Block ARMOR_STAND = find("armor_stand");
    public static final Block ARROW = find("arrow");
    public static final Block BASE = find("base");
    public static final Block baseBlock = find("base_block");
    public static final Block BEAM = find("beam");
    public static final Block block1 = find("block1");
    public static final Block block2 = find("block2");
    public static final Block block3 = find("block3");
    public static final Block block4 = find("block4");
    public static final Block block5 = find("block5");
    public static final Block block6 = find("block6");
    public static final Block block7 = find("block7");
    public static final Block block8 = find("block8");
    public static final Block block9 = find("block9");
    public static final Block block10 = find("block10");
    public static final Block block11 = find("block11");
    public static final Block block12 = find("block12");
    public static final Block block13 = find("block13");
    public static final Block block14 = find("block14");
    public static final Block block15 = find("block15");
    public static final Block block16 = find("block16");
    public static final Block block17 = find("block17");
    public static final Block block18 = find("block18");
    public static final Block block19 = find("block19");
    public static final Block block20 = find("block20");
    public static final Block block21 = find("block21");
    public static final Block block22 = find("block22");
    public static final Block block23 = find("block23");
    public static final Block block24 = find("block24");
    public static final Block block26 = find("block26");
    public static final Block block27 = find("block27");
    public static final Block block28 = find("block28");
    public static final Block block29 = find("block29");
    public static final Block block30 = find("block30");
    public static final Block block31 = find("block31");
    public static final Block block32 = find("block32");
    public static final Block block33 = find("block33");
    public static final Block block34 = find("block34");
    public static final Block block35 = find("block35");
    public static final Block block36 = find("block36");
    public static final Block block37 = find("block37");
    public static final Block BLOCK_A = find("block_a");
    public static final Block BLOCK_B = find("block_b");
    public static final Block BLOCK_C = find("block_c");
    /** The stairs of the fortress tower, turned with the piece. */
    public static final Block BLOCK_TABLE = NETHER_BRICK_STAIRS;
    public static final Block BOAT = find("boat");
    /** The glowstone of a hanging cluster. */
    public static final Block BONE = GLOWSTONE;
    public static final Block BOULDER = find("boulder");
    /** The plank pillars and gallery floor of the stronghold's library. */
    public static final Block BOW = PLANKS;
    public static final Block BREAD = find("bread");
    /** The block on top of the end's pillars. */
    public static final Block capBlock = BEDROCK;
    public static final Block CARROT = find("carrot");
    /** The lava source at the middle of the fortress's crossing, placed to flow. */
    public static final Block CENTER = FLOWING_LAVA;
    /** The bookshelves of the stronghold's library. */
    public static final Block CHAINMAIL_BOOTS = BOOKSHELF;
    /** The stone-brick slabs of the stronghold's room with the fountain. */
    public static final Block CHAINMAIL_HELMET = STONE_SLAB;
    public static final Block CLAY_BALL = find("clay_ball");
    public static final Block CLOTH_LAYER = find("cloth_layer");
    public static final Block COARSE_DIRT = find("coarse_dirt");
    /** The water that fills the village well. */
    public static final Block cobbleSlab = FLOWING_WATER;
    public static final Block cobbleSource = find("cobble_source");
    /** The cobwebs of the stronghold's corridor rooms. */
    public static final Block COBWEB = WEB;
    /** The netherrack a hanging cluster of glowstone starts under. */
    public static final Block COOKED_FISH = NETHERRACK;
    /** The vines that hang in the jungle temple (meta 15: on every side). */
    public static final Block COOKED_MUTTON = VINE;
    public static final Block COOKIE = find("cookie");
    public static final Block decoration = find("decoration");
    /** The brick of the fortress's crossing and small room (also read as defaultBlock). */
    public static final Block DEFAULT_BLOCK = NETHER_BRICK;
    public static final Block defaultBlock = DEFAULT_BLOCK;
    public static final Block DEFAULT_DISPLAY_BLOCK = find("default_display_block");
    public static final Block DIAMOND = find("diamond");
    /** The redstone wire of the jungle temple's hidden passage. */
    public static final Block DIAMOND_BOOTS = REDSTONE_WIRE;
    public static final Block DIAMOND_HELMET = find("diamond_helmet");
    public static final Block DIAMOND_LEGGINGS = find("diamond_leggings");
    /** The wooden door of the structure pieces, turned with the piece (also read as door). */
    public static final Block DOOR = WOODEN_DOOR;
    public static final Block door = DOOR;
    public static final Block DROP_BLOCK = find("drop_block");
    /** The netherrack a hidden spring of the nether has to be walled in by. */
    public static final Block ENCLOSING_BLOCK = NETHERRACK;
    /** The cobwebs scattered through the stronghold's library. */
    public static final Block FEATHER = WEB;
    public static final Block FEATURE_BLOCK = find("feature_block");
    public static final Block FILL = find("fill");
    /** The cobblestone walls and foundation of the village house with the sloped roof. */
    public static final Block FILL_BLOCK = COBBLESTONE;
    public static final Block fillBlock = FILL_BLOCK;
    public static final Block filler = find("filler");
    public static final Block fillerBlock = find("filler_block");
    public static final Block FIREWORK_CHARGE = find("firework_charge");
    public static final Block FIREWORKS = find("fireworks");
    public static final Block FLINT = find("flint");
    /** The air a block selector holds until it picks (PieceBlocks.FLOOR). */
    public static final Block FLOOR = AIR;
    /** The log rim of the terrace house's roof. */
    public static final Block FLOOR_BLOCK = LOG;
    /** The flower the features name: the dandelion. */
    public static final Block FLOWER = YELLOW_FLOWER;
    public static final Block flower = FLOWER;
    /** The ladder up to the terrace house's roof, turned with the piece. */
    public static final Block FLOWERS = LADDER;
    public static final Block FOUNDATION = find("foundation");
    /** The fence of the library's gallery and chandelier. */
    public static final Block FURNACE_MINECART = FENCE;
    /** The mycelium a mushroom stands on in any light (the mushroom island's ground). */
    public static final Block GHAST_TEAR = MYCELIUM;
    public static final Block glassSource = find("glass_source");
    public static final Block GOLDEN_BOOTS = find("golden_boots");
    public static final Block GOLEM = find("golem");
    public static final Block GUNPOWDER = find("gunpowder");
    /** The door of the small village house, turned with the piece. */
    public static final Block HORIZONTAL_INDICES = WOODEN_DOOR;
    public static final Block ICON_BLOCK = find("icon_block");
    public static final Block interior = find("interior");
    /** The redstone wire of the jungle temple's traps and puzzle. */
    public static final Block IRON_HELMET = REDSTONE_WIRE;
    public static final Block IRON_HORSE_ARMOR = find("iron_horse_armor");
    /** The torches of the library and its chandelier. */
    public static final Block IRON_LEGGINGS = TORCH;
    /** The torches high in the library and in the jungle temple. */
    public static final Block IRON_SHOVEL = TORCH;
    public static final Block LAVA_BUCKET = find("lava_bucket");
    public static final Block LEATHER = find("leather");
    public static final Block LEATHER_BOOTS = find("leather_boots");
    public static final Block LEATHER_HELMET = find("leather_helmet");
    public static final Block MARKER_BLOCK = find("marker_block");
    /** The netherrack glowstone hangs from. */
    public static final Block MARTIAN_SAND = NETHERRACK;
    /** The water of the stronghold's fountain. */
    public static final Block MELON = FLOWING_WATER;
    /** The cobblestone rim of the village well. */
    public static final Block mossy = COBBLESTONE;
    /** The mushroom the nether and the decorator name: the red one. */
    public static final Block MUSHROOM = RED_MUSHROOM;
    public static final Block mushroom = MUSHROOM;
    public static final Block NON_CONNECTOR_A = find("non_connector_a");
    public static final Block NON_CONNECTOR_B = find("non_connector_b");
    public static final Block NON_CONNECTOR_C = find("non_connector_c");
    /** The lava of the nether's hidden springs. */
    public static final Block ORE = FLOWING_LAVA;
    public static final Block oreBlock = find("ore_block");
    /** The stairs the sloped roof is laid of, turned with the piece. */
    public static final Block palette = OAK_STAIRS;
    public static final Block PAPER = find("paper");
    /** The bars of the stronghold's prison cells. */
    public static final Block PARTITION = IRON_BARS;
    public static final Block peakBlock = find("peak_block");
    /** The cobblestone floor and corner pillars of the village's terrace house, and the posts of the well and the tiered house (also read as pillar). */
    public static final Block PILLAR = COBBLESTONE;
    public static final Block pillar = PILLAR;
    public static final Block PODZOL = find("podzol");
    public static final Block PORTAL_DROP = find("portal_drop");
    public static final Block POTATO = find("potato");
    public static final Block RECORD_WAIT = find("record_wait");
    /** The stone that water becomes under lava flowing onto it (lava that water reaches makes obsidian or cobblestone). */
    public static final Block REPLACEMENT = STONE;
    /** The fence round the terrace house's roof. */
    public static final Block ROOF_TRIM = FENCE;
    public static final Block rotationStairs = find("rotation_stairs");
    /** The wooden stairs a desert village builds of sandstone instead. */
    public static final Block sandSource = OAK_STAIRS;
    public static final Block SCANNED_BLOCK = find("scanned_block");
    public static final Block SCATTER_BLOCK = find("scatter_block");
    public static final Block shelf = find("shelf");
    /** The plank walls of the small village house. */
    public static final Block SLAB = PLANKS;
    /** The step before the small village house's door, turned with the piece. */
    public static final Block SLABS = STONE_STAIRS;
    /** The cobweb, which a sword cuts fast and harvests (its material needs a tool). */
    public static final Block SPECIAL_BLOCK = WEB;
    public static final Block STACKING_PLANT = find("stacking_plant");
    /** The side windows of the village house with the sloped roof. */
    public static final Block STAIR_BLOCK = GLASS_PANE;
    /** The stairs of the village houses and the jungle temple, turned with the piece. */
    public static final Block STAIRS = STONE_STAIRS;
    public static final Block stairs = STAIRS;
    /** The slime block, which drags its neighbours along with a piston. */
    public static final Block STICKY_BLOCK = SLIME;
    /** The stone slabs of the stronghold's spiral stairs. */
    public static final Block STONE_BLOCK = STONE_SLAB;
    public static final Block STONE_BRICK_RANDOMIZER = find("stone_brick_randomizer");
    public static final Block stoneSource = find("stone_source");
    public static final Block stoneSourceSmooth = find("stone_source_smooth");
    /** The sticky pistons of the jungle temple's puzzle, facing as placed. */
    public static final Block STRING = STICKY_PISTON;
    public static final Block SUPPORT_1 = find("support_1");
    public static final Block SUPPORT_2 = find("support_2");
    public static final Block SUPPORT_3 = find("support_3");
    public static final Block SUPPORT_4 = find("support_4");
    /** The grass pumpkins grow on. */
    public static final Block SURFACE = GRASS;
    /** The surface of the end's biome: end stone. */
    public static final Block SURFACE_BLOCK = END_STONE;
    public static final Block surfaceBlock = SURFACE_BLOCK;
    public static final Block TARGET = find("target");
    public static final Block targetBlock = find("target_block");
    /** The huge mushroom's block; the red one is the next block id (TreeFeature). */
    public static final Block TREE_BLOCK = BROWN_MUSHROOM_BLOCK;
    public static final Block TRUNK = find("trunk");
    public static final Block VARIANT_BLOCK = find("variant_block");
    public static final Block variantBlock = VARIANT_BLOCK;
    /** The block a vein of silverfish stone is made of: the monster egg (VeinBlock). */
    public static final Block veinBlock = MONSTER_EGG;
    /** The nether fortress's brick, which its pieces build their walls of and its blaze spawn stands on. */
    public static final Block WALL = NETHER_BRICK;
    /** The plank walls and floors of the village houses. */
    public static final Block WALL_BLOCK = PLANKS;
    public static final Block WHEAT_SEEDS = find("wheat_seeds");
    public static final Block WHITE_HARDENED_CLAY = find("white_hardened_clay");
    /** The stone stairs a desert village builds of sandstone instead. */
    public static final Block woodSource = STONE_STAIRS;
    public static final Block WOODEN_HOE = find("wooden_hoe");
    /** The door of the village house with the sloped roof, turned with the piece. */
    public static final Block yPalette = WOODEN_DOOR;

    protected Blocks() {
    }

    /** Blocks a torch may stand on besides full blocks and fences; looked up by name. */
    public static final Block TORCH_SUPPORT = find("torch_support");
    public static final Block TORCH_SUPPORT_ALT = find("torch_support_alt");
    public static final Block TORCH_SUPPORT_EXTRA = find("torch_support_extra");

    private static Block get(String name) {
        ResourceLocation location = new ResourceLocation(name);
        if (!Block.REGISTRY.containsKey(location)) {
            throw new IllegalStateException("Invalid Block requested: " + name);
        }
        return (Block) Block.REGISTRY.get(location);
    }

    /**
     * The block registered under this name, or null while no registration gives the name a block.
     */
    private static Block find(String name) {
        ResourceLocation location = new ResourceLocation(name);
        return Block.REGISTRY.containsKey(location) ? (Block) Block.REGISTRY.get(location) : null;
    }

    /**
     * The default state of the block registered under this name, or null while none is: the
     * state-valued block slots of the structure pieces.
     */
    static BlockState findState(String name) {
        Block block = find(name);
        return block == null ? null : block.getDefaultState();
    }
}
