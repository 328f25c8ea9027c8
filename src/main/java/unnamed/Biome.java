package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A biome: its climate, colours, terrain height, the blocks its surface is made of, the creatures
 * it spawns and the decorator that places its features. Every biome is registered under its id
 * when built.
 */
public class Biome implements NamedBiomes {
    public static final Biome[] BIOMES = new Biome[256];

    public final int id;
    public final int biomeId;
    public String name;
    public int color;
    public int waterColor = 16777215;
    public int foliageColor;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public float baseHeight = 0.1F;
    public float heightVariation = 0.2F;
    public float scale = 1.0F;
    public BlockState topBlock = Blocks.GRASS.getDefaultState();
    public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
    public BiomeDecorator decorator;
    protected List monsterSpawns = Lists.newArrayList();
    protected List creatureSpawns = Lists.newArrayList();
    protected List waterSpawns = Lists.newArrayList();
    protected List ambientSpawns = Lists.newArrayList();

    /**
     * The biome being built: the settings the biome classes write through BiomeProperties,
     * Features and BiomeRegistry land in it.
     */
    static Biome building;

    /**
     * A biome spawns by default the drawn mobs of each creature type, four to a group: sheep, pigs
     * and cows among the creatures, zombies, skeletons, spiders and creepers among the monsters,
     * and squid in water (the bat, which does not fly here, is left out). Its class clears or adds
     * to the lists.
     */
    public Biome(int id) {
        this.id = id;
        this.biomeId = id;
        BIOMES[id] = this;
        for (Class creature : new Class[] {Sheep.class, PigEntity.class, Cow.class}) {
            this.creatureSpawns.add(new SpawnEntry(creature, 10, 4, 4));
        }
        for (Class monster : new Class[] {ZombieEntity.class, SkeletonEntity.class, Spider.class, CreeperEntity.class}) {
            this.monsterSpawns.add(new SpawnEntry(monster, 100, 4, 4));
        }
        this.waterSpawns.add(new SpawnEntry(Squid.class, 10, 4, 4));
        this.decorator = this.createBiomeDecorator(new Random(id));
        if (building != null) {
            building.takeSettings();
        }
        building = this;
    }

    /** The biome once built: the decoration counts its class wrote are taken into its decorator. */
    static Biome build(Biome biome) {
        biome.takeSettings();
        return biome;
    }

    /** Builds the variant of the base biome registered 128 above it, if the base has one. */
    static Biome mutate(Biome base) {
        Biome mutation = base.createMutation(base.id + 128);
        return mutation == null ? null : build(mutation);
    }

    /** Takes the decoration counts written through Features and BiomeProperties into this biome's decorator. */
    void takeSettings() {
        Features.applyTo(this.decorator);
        BiomeProperties.applyTo(this.decorator);
    }

    /** The biome registered under the id, or null. */
    public static Biome fromId(int id) {
        return id >= 0 && id < BIOMES.length ? BIOMES[id] : null;
    }

    /**
     * The registered biome of the given name, or null; names compare ignoring case, with a space
     * and an underscore alike.
     */
    public static Biome byName(String name) {
        for (Biome biome : BIOMES) {
            if (biome != null && biome.name != null && name != null && biome.name.replace(' ', '_').equalsIgnoreCase(name.replace(' ', '_'))) {
                return biome;
            }
        }
        return null;
    }

    public int getId() {
        return this.id;
    }

    public BiomeDecorator createBiomeDecorator(Random random) {
        return new BiomeDecorator();
    }

    public BiomeDecorator getDecorator() {
        return this.decorator;
    }

    public Biome setTemperatureRainfall(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public Biome setClimate(float temperature, float rainfall) {
        return this.setTemperatureRainfall(temperature, rainfall);
    }

    public Biome setHeight(float baseHeight, float heightVariation) {
        this.baseHeight = baseHeight;
        this.heightVariation = heightVariation;
        return this;
    }

    public Biome setHeight(Height height) {
        return this.setHeight(height.rootHeight, height.variation);
    }

    public Biome setName(String name) {
        this.name = name;
        return this;
    }

    public Biome setColor(int color) {
        return this.setColor(color, false);
    }

    /** With setFoliage the colour is also used as the biome's foliage colour. */
    public Biome setColor(int color, boolean setFoliage) {
        this.color = color;
        if (setFoliage) {
            this.foliageColor = color;
        }
        return this;
    }

    /** The blocks the surface is made of: top on the first ground below air, filler under it. */
    public Biome setSurface(Block top, Block filler) {
        this.topBlock = top.getDefaultState();
        this.fillerBlock = filler.getDefaultState();
        return this;
    }

    /** The tree most decorations plant here, the large tree some biomes mix in, and how many a chunk gets. */
    public Biome setTrees(Feature tree, Feature large, int perChunk) {
        this.defaultFeature = tree;
        this.randomVariant = large;
        this.decorator.treeCount = perChunk;
        return this;
    }

    public Biome setWaterColor(int waterColor) {
        this.waterColor = waterColor;
        return this;
    }

    protected Biome setFoliageColor(int color, boolean other) {
        this.foliageColor = color;
        return this;
    }

    /** A wet biome: more than 85% rainfall. */
    public boolean isHighHumidity() {
        return this.rainfall > 0.85F;
    }

    /** Grass colour from the climate: warm and wet is a deep green, cold or dry turns yellow-brown. */
    public int getGrassColor(BlockPos pos) {
        return this.offsetPosition(pos);
    }

    /** Other spellings of getGrassColor, which subclasses override; each calls the next. */
    public int offsetPosition(BlockPos pos) {
        return this.getCarverPriority(pos);
    }

    public int getCarverPriority(BlockPos pos) {
        return climateColor(0x47C144, 0xBFB755);
    }

    public int getFoliageColorAtPos(BlockPos pos) {
        return this.isValidPosition(pos);
    }

    /** Other spellings of getFoliageColorAtPos, which subclasses override; each calls the next. */
    public int isValidPosition(BlockPos pos) {
        return this.getFeatureSeed(pos);
    }

    public int getFeatureSeed(BlockPos pos) {
        return this.foliageColor != 0 ? this.foliageColor : climateColor(0x3A9E2A, 0xA89A3E);
    }

    private int climateColor(int lush, int dry) {
        float t = Math.max(0.0F, Math.min(1.0F, this.temperature));
        float r = Math.max(0.0F, Math.min(1.0F, this.rainfall)) * t;
        int red = (int) ((lush >> 16 & 255) * r + (dry >> 16 & 255) * (1.0F - r));
        int green = (int) ((lush >> 8 & 255) * r + (dry >> 8 & 255) * (1.0F - r));
        int blue = (int) ((lush & 255) * r + (dry & 255) * (1.0F - r));
        return red << 16 | green << 8 | blue;
    }

    public List getSpawnableList(EnumCreatureType type) {
        switch (type) {
        case MONSTER:
            return this.monsterSpawns;
        case CREATURE:
            return this.creatureSpawns;
        case WATER_CREATURE:
            return this.waterSpawns;
        default:
            return this.ambientSpawns;
        }
    }

    public void decorate(World world, Random random, BlockPos pos) {
        this.generate(world, random, pos);
    }

    /** Another spelling of decorate, which subclasses override: runs the biome's decorator for the chunk at pos. */
    public void generate(World world, Random random, BlockPos pos) {
        this.takeSettings();
        this.decorator.decorate(world, random, this, pos);
    }

    /** The variant of this biome registered under id; the base has none. */
    protected Biome createMutation(int id) {
        return this.copyScaled(id);
    }

    /** Other spellings of createMutation, which subclasses override. */
    protected Biome copyScaled(int id) {
        return this.createSpikesBiome(id);
    }

    protected Biome createSpikesBiome(int id) {
        return this.createBiome(id);
    }

    protected Biome createBiome(int id) {
        return this.createMutated(id);
    }

    protected Biome createMutated(int id) {
        return null;
    }

    /**
     * Lays the surface of one block column (x and z are world coordinates); the level source calls
     * this. A biome overrides this or one of its other spellings (generateAt, generate,
     * setSurfaceBlocks: each calls the next), and builds on the plain surface through
     * generateTerrain or generateSurface.
     */
    public void buildSurface(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        this.generateAt(world, random, primer, x, z, noise);
    }

    public void generateAt(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        this.generate(world, random, primer, x, z, noise);
    }

    public void generate(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        this.setSurfaceBlocks(world, random, primer, x, z, noise);
    }

    public void setSurfaceBlocks(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        this.generateTerrain(world, random, primer, x, z, noise);
    }

    public void generateSurface(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        this.generateTerrain(world, random, primer, x, z, noise);
    }

    /**
     * The plain surface: bedrock at the bottom, then, from the top down, topBlock on the first
     * stone below air and fillerBlock under it, as deep as the surface noise says. Under water the
     * surface is left as filler.
     */
    public void generateTerrain(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        int depth = (int) (noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
        int localX = x & 15;
        int localZ = z & 15;
        int remaining = -1;
        BlockState top = this.topBlock;
        BlockState filler = this.fillerBlock;

        for (int y = 255; y >= 0; --y) {
            if (y <= random.nextInt(5)) {
                primer.setBlock(localX, y, localZ, Blocks.BEDROCK.getDefaultState());
                continue;
            }
            BlockState state = primer.getBlock(localX, y, localZ);
            Material material = state.getBlock().getMaterial();
            if (material == Material.AIR) {
                remaining = -1;
            } else if (state.getBlock() == Blocks.STONE) {
                if (remaining == -1) {
                    remaining = Math.max(depth, 0);
                    if (depth <= 0) {
                        continue;
                    }
                    boolean underWater = primer.getBlock(localX, y + 1, localZ).getBlock().getMaterial() == Material.WATER;
                    primer.setBlock(localX, y, localZ, underWater ? filler : top);
                } else if (remaining > 0) {
                    --remaining;
                    primer.setBlock(localX, y, localZ, filler);
                }
            }
        }
    }

    public Biome setProperties(BiomeProperties properties) {
        return this.setTemperatureRainfall(properties.temperature, properties.rainfall);
    }

    // What the decoration plants here, under the names the subclasses and the decorator use.

    /** The tree most decorations plant, and the large tree some biomes mix in. */
    protected Feature defaultFeature = new JungleTreeFeature(false);
    protected Feature randomVariant = new FancyTreeGenerator(false);

    /**
     * The tree a decoration plants here. A biome overrides this or one of its other spellings:
     * each calls the next (pickVariant, pickSubBiome, getTree, getRandomVariant, randomPosition),
     * the last gives the default tree.
     */
    public Feature getDecorator(Random random) {
        return this.pickVariant(random);
    }

    public Feature pickVariant(Random random) {
        return this.pickSubBiome(random);
    }

    public Feature pickSubBiome(Random random) {
        return this.getTree(random);
    }

    public Feature getTree(Random random) {
        return this.getRandomVariant(random);
    }

    public Feature getRandomVariant(Random random) {
        return this.randomPosition(random);
    }

    public Feature randomPosition(Random random) {
        return this.defaultFeature;
    }

    /** The grass a decoration scatters here; a biome overrides this or getGrass, which it calls. */
    public Feature getFlowerGenerator(Random random) {
        return this.getGrass(random);
    }

    public Feature getGrass(Random random) {
        return new TallGrassFeature();
    }

    /** The flower a decoration plants at pos; overridden as getFlower. Dandelions and poppies come alike. */
    public FlowerType pickFlower(Random random, BlockPos pos) {
        return this.getFlower(random, pos);
    }

    public FlowerType getFlower(Random random, BlockPos pos) {
        return this.getRandomFlower(random, pos);
    }

    public FlowerType getRandomFlower(Random random, BlockPos pos) {
        return random.nextBoolean() ? FlowerType.DANDELION : FlowerType.POPPY;
    }

    /** Whether rain falls here; snow and rain are both off once disableRain is called. */
    public boolean enableRain = true;

    public Biome disableRain() {
        this.enableRain = false;
        return this;
    }

    /** Sets the climate from a pair: x the temperature, y the rainfall. */
    public Biome setScale(Vec2 climate) {
        return this.setTemperatureRainfall(climate.x, climate.y);
    }

    /** The sky's colour at a temperature: from a pale blue when cold to a deeper blue when hot. */
    public int getSkyColorByTemp(float temperature) {
        float t = Math.max(0.0F, Math.min(1.0F, temperature / 2.0F));
        int red = (int) (140 - 20 * t);
        int green = (int) (180 - 20 * t);
        return red << 16 | green << 8 | 255;
    }

    /** The chance, per roll, that another group of creatures is placed when a chunk is made. */
    protected float spawningChance = 0.1F;

    public float getSpawningChance() {
        return this.getRarity();
    }

    /** Another spelling of getSpawningChance, which subclasses override. */
    public float getRarity() {
        return this.spawningChance;
    }

    // Names the biome classes read while they are built or mutated.

    /** The height preset sunflower plains are given, and the one a mutated badlands biome gets; low and flat, and raised and rough. */
    protected static final Height plainsType = new Height(0.125F, 0.05F);
    protected static final Height variantType = new Height(0.45F, 0.3F);

    public Biome setBiomeType(Height height) {
        return this.setHeight(height);
    }

    public Biome setVariant(Height height) {
        return this.setHeight(height);
    }

    /** Run by a subclass while it is built; the base biome has nothing to set. */
    protected void initialize() {
    }

    /** The group of biomes this one borders on without an edge between; the base biome is in none (null). */
    public BiomeGroup getGroup() {
        return this.getLayer();
    }

    /** Another spelling of getGroup, which subclasses override. */
    public BiomeGroup getLayer() {
        return null;
    }

    /** The class of biome this one is; a mutation answers with its base's. */
    public Class getBiomeClass() {
        return this.getClass();
    }

    /** Whether the other biome is this one. */
    public boolean matchesBiome(Biome other) {
        return other == this;
    }

    /** The category of this biome; the base biome is in none (null). */
    public BiomeCategory getCategory() {
        return null;
    }

    static {
        // Builds the biome table, so that every biome is registered before an id is looked up.
        Biome plains = NamedBiomes.PLAINS;
    }
}
