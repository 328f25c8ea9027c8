package unnamed;

import java.util.Random;

/**
 * Decorates one chunk per decorate call. It binds the world, random source and chunk origin into
 * fields, builds the ore features from the parsed generator settings, then has generateFeatures
 * place each feature kind in a fixed order from the shared random. One instance cannot run two
 * decorate calls at once because the world field also serves as the in-progress flag.
 */
public class BiomeDecorator {
  /**
   * Non-null only while decorate runs; decorate uses it to refuse a nested or concurrent call and
   * clears it at the end.
   */
  protected World world;
  protected Random random;
  /**
   * Chunk origin that every placement offsets from; unlike world and random, it is not cleared
   * when decorate finishes.
   */
  protected BlockPos chunkSource;
  /**
   * Parsed again from the world's generator options at the start of each decorate call, so vein
   * sizes, counts and Y ranges can differ between calls.
   */
  protected DecoratorSettings settings;
  protected Feature lakeFeature = new DiskFeature(4);
  protected Feature dirtFeature = new BlockOreFeature(Blocks.dirt, 7);
  protected Feature gravelFeature = new BlockOreFeature(Blocks.gravel, 6);
  /**
   * These stay null until the first decorate call builds them from settings, and generateOres
   * reads them, so it must not run before that.
   */
  protected Feature coalOreFeature;
  protected Feature ironOreFeature;
  protected Feature redstoneOreFeature;
  protected Feature goldOreFeature;
  protected Feature dirtOreFeature;
  protected Feature emeraldOreFeature;
  protected Feature diamondOreFeature;
  protected Feature clayFeature;
  protected Feature lapisOreFeature;
  protected Feature flowerFeature;
  protected Feature mushroomFeature;
  protected LiquidFeature liquidFeature = new LiquidFeature(Blocks.water, FlowerType.DANDELION);
  protected Feature fireFeature = new BlockFeature(Blocks.fire);
  protected Feature cactusFeature = new BlockFeature(Blocks.cactus);
  protected Feature reedFeature = new ReedFeature();
  protected Feature pumpkinFeature = new PumpkinFeature();
  protected Feature melonFeature = new MelonFeature();
  protected Feature vineFeature = new Vines();
  /**
   * Attempt counts for the loops in generateFeatures; a count of zero or below skips its loop.
   * clayCount drives dirtFeature, sandCount drives lakeFeature, ironCount drives reedFeature,
   * tallGrassCount drives vineFeature, reedCount drives fire and cactus, cactusCount drives
   * pumpkinFeature and meteorCount drives melonFeature.
   */
  protected int tallGrassCount = 0;
  protected int treeCount = 0;
  protected int flowerCount = 2;
  protected int grassCount = 1;
  protected int mushroomCount = 0;
  protected int reedCount = 0;
  protected int cactusCount = 0;
  protected int meteorCount = 0;
  protected int gravelCount = 1;
  protected int clayCount = 3;
  protected int sandCount = 1;
  protected int ironCount = 0;
  /**
   * When true, generateFeatures ends with 50 tall grass and 20 dead bush attempts.
   */
  public boolean generateLakes = true;

  public void decorate(World world, Random random, Biome biome, BlockPos chunkPos) {
    if (this.world != null)
      throw new RuntimeException("Already decorating");

    this.world = world;
    // A null options string is parsed as an empty one, so settings is assigned on both paths.
    String s = world.getWorldInfo().getGeneratorOptions();
    if (s != null)
      settings = SettingsParser.parse(s).getNode();
    else
      settings = SettingsParser.parse("").getNode();

    this.random = random;
    this.chunkSource = chunkPos;

    // Each ore feature is rebuilt on every call so that it uses this call's vein sizes; the gold,
    // redstone and dirt features place the granite, diorite and andesite stone variants.
    coalOreFeature = new BlockOreFeature(Blocks.coalOre.getDefaultStateOrNull(), settings.coalVeinSize);
    ironOreFeature = new BlockOreFeature(Blocks.ironOre.getDefaultStateOrNull(), settings.ironVeinSize);
    goldOreFeature = new BlockOreFeature(Blocks.stone.getDefaultStateOrNull().withProperty(StoneBlock.VARIANT, StoneType.GRANITE), settings.goldVeinSize);
    redstoneOreFeature = new BlockOreFeature(Blocks.stone.getDefaultStateOrNull().withProperty(StoneBlock.VARIANT, StoneType.DIORITE), settings.redstoneVeinSize);
    dirtOreFeature = new BlockOreFeature(Blocks.stone.getDefaultStateOrNull().withProperty(StoneBlock.VARIANT, StoneType.ANDESITE), settings.dirtVeinSize);
    emeraldOreFeature = new BlockOreFeature(Blocks.emeraldOre.getDefaultStateOrNull(), settings.emeraldVeinSize);
    diamondOreFeature = new BlockOreFeature(Blocks.diamondOre.getDefaultStateOrNull(), settings.diamondVeinSize);
    clayFeature = new BlockOreFeature(Blocks.clay.getDefaultStateOrNull(), settings.clayVeinSize);
    lapisOreFeature = new BlockOreFeature(Blocks.lapisOre.getDefaultStateOrNull(), settings.lapisVeinSize);
    flowerFeature = new BlockOreFeature(Blocks.flower.getDefaultStateOrNull(), settings.flowerVeinSize);
    mushroomFeature = new BlockOreFeature(Blocks.mushroom.getDefaultStateOrNull(), settings.mushroomVeinSize);

    generateFeatures(biome);

    // world is reset only after generateFeatures returns normally; if that call throws, world
    // stays set and every later decorate call fails with the "Already decorating" exception.
    this.world = null;
    this.random = null;
  }

  protected void generateFeatures(Biome biome) {
    // Every pass below draws from the same random in a fixed order, so reordering, adding or
    // removing a pass shifts every later position for the same seed.
    generateOres();

    for (int i = 0; i < clayCount; i++) {
      // nextInt(16) + 8 gives 8 to 23, so these placements sit half a chunk away from chunkSource,
      // unlike generateScatteredFeature, which uses 0 to 15.
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      dirtFeature.place(world, random, world.getTopSolidBlock(chunkSource.offset(x, 0, z)));
    }

    for (int i = 0; i < sandCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      lakeFeature.place(world, random, world.getTopSolidBlock(chunkSource.offset(x, 0, z)));
    }

    for (int i = 0; i < gravelCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      gravelFeature.place(world, random, world.getTopSolidBlock(chunkSource.offset(x, 0, z)));
    }

    // One extra attempt is added with a 1-in-10 chance, so a treeCount of 0 gives 0 or 1 attempt.
    int treeAttempts = treeCount;
    if (random.nextInt(10) == 0)
      treeAttempts++;

    for (int i = 0; i < treeAttempts; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // The biome supplies a feature for each attempt. It is reset before use, and generate runs
      // only when place reports success at the height-map position.
      Feature decorator = biome.getDecorator(random);
      decorator.reset();
      BlockPos pos = world.getHeight(chunkSource.offset(x, 0, z));
      if (decorator.place(world, random, pos))
        decorator.generate(world, random, pos);
    }

    for (int i = 0; i < ironCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      reedFeature.place(world, random, world.getHeight(chunkSource.offset(x, 0, z)));
    }

    for (int i = 0; i < flowerCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // y is drawn from 0 to the surface Y plus 31, so a surface at 64 gives 0 to 95.
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() + 32);
      BlockPos pos = chunkSource.offset(x, y, z);
      FlowerType flower = biome.pickFlower(random, pos);
      BlockState state = flower.getBlock().getDefaultState();
      // Flower types whose default block is air are skipped. Otherwise the shared liquidFeature is
      // reconfigured for this flower before placing, and that setup carries over to the next
      // attempt.
      if (state.getMaterial() != Material.AIR) {
        liquidFeature.setup(state, flower);
        liquidFeature.place(world, random, pos);
      }
    }

    for (int i = 0; i < grassCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // The bound is twice the surface Y; a surface at Y 0 would give nextInt(0), so such a column is skipped.
      int bound = world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2;
      if (bound > 0) {
        int y = random.nextInt(bound);
        biome.getFlowerGenerator(random).place(world, random, chunkSource.offset(x, y, z));
      }
    }

    for (int i = 0; i < mushroomCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // y runs from 0 to twice the surface Y minus one; for a surface at 64 that is 0 to 127.
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      new MushroomFeature().place(world, random, chunkSource.offset(x, y, z));
    }

    for (int i = 0; i < tallGrassCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      BlockPos pos;
      BlockPos pos2;
      // move down while the block below is air
      for (pos = chunkSource.offset(x, y, z); pos.getY() > 0; pos = pos2) {
        pos2 = pos.below();
        if (!world.isAir(pos2))
          break;
      }
      vineFeature.place(world, random, pos);
    }

    for (int i = 0; i < reedCount; i++) {
      // Each reedCount iteration gives fire a 1-in-4 chance at the surface and cactus a 1-in-8
      // chance at a random height.
      if (random.nextInt(4) == 0) {
        int x = random.nextInt(16) + 8;
        int z = random.nextInt(16) + 8;
        BlockPos pos = world.getHeight(chunkSource.offset(x, 0, z));
        fireFeature.place(world, random, pos);
      }

      if (random.nextInt(8) == 0) {
        int x = random.nextInt(16) + 8;
        int z = random.nextInt(16) + 8;
        int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
        BlockPos pos = chunkSource.offset(x, y, z);
        cactusFeature.place(world, random, pos);
      }
    }

    // One more fire attempt and one more cactus attempt happen here whatever reedCount is.
    if (random.nextInt(4) == 0) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      fireFeature.place(world, random, chunkSource.offset(x, y, z));
    }

    if (random.nextInt(8) == 0) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      cactusFeature.place(world, random, chunkSource.offset(x, y, z));
    }

    for (int i = 0; i < cactusCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      pumpkinFeature.place(world, random, chunkSource.offset(x, y, z));
    }

    // Ten pumpkinFeature attempts always run, on top of the cactusCount attempts.
    for (int i = 0; i < 10; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      pumpkinFeature.place(world, random, chunkSource.offset(x, y, z));
    }

    // A single big mushroom attempt with a 1-in-32 chance per chunk.
    if (random.nextInt(32) == 0) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      new BigMushroomFeature().place(world, random, chunkSource.offset(x, y, z));
    }

    for (int i = 0; i < meteorCount; i++) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int y = random.nextInt(world.getHeight(chunkSource.offset(x, 0, z)).getY() * 2);
      melonFeature.place(world, random, chunkSource.offset(x, y, z));
    }

    if (generateLakes) {
      for (int i = 0; i < 50; i++) {
        // The nested draw favours low heights. The inner nextInt gives a bound from 8 to 255 and
        // the outer picks Y below it; an inner result of 12 gives a bound of 20 and a Y from 0 to
        // 19.
        BlockPos pos = chunkSource.offset(random.nextInt(16) + 8, random.nextInt(random.nextInt(248) + 8),
            random.nextInt(16) + 8);
        new BlockFeature(Blocks.tallGrassBlock).place(world, random, pos);
      }

      for (int i = 0; i < 20; i++) {
        // Three nested draws skew Y even further toward the bottom; the innermost gives 8 to 247
        // before the two outer draws narrow it.
        BlockPos pos = chunkSource.offset(random.nextInt(16) + 8,
            random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8), random.nextInt(16) + 8);
        new BlockFeature(Blocks.deadBushBlock).place(world, random, pos);
      }
    }
  }

  /**
   * Places count features at a uniform Y in the half-open range minY to maxY, with x and z from 0
   * to 15 from the chunk origin. Reversed bounds are swapped. Equal bounds are widened by one so
   * nextInt gets a positive bound, upward below 255 and downward otherwise; 255 and 255 become 254
   * to 254.
   */
  protected void generateScatteredFeature(int count, Feature feature, int minY, int maxY) {
    if (maxY < minY) {
      int i = minY;
      minY = maxY;
      maxY = i;
    } else if (maxY == minY)
      if (minY < 255)
        maxY++;
      else
        minY--;

    for (int l = 0; l < count; l++) {
      // maxY itself is never reached; minY 0 and maxY 128 give heights 0 to 127.
      BlockPos pos = chunkSource.offset(random.nextInt(16), random.nextInt(maxY - minY) + minY, random.nextInt(16));
      feature.place(world, random, pos);
    }
  }

  /**
   * Adding two draws gives a triangular spread around baseY, from baseY minus spread to baseY plus
   * spread minus 2. baseY 16 and spread 16 give 0 to 30, most often 15. spread must be positive
   * for nextInt.
   */
  protected void generateCenteredFeature(int count, Feature feature, int baseY, int spread) {
    for (int i = 0; i < count; i++) {
      BlockPos pos = chunkSource.offset(random.nextInt(16),
          random.nextInt(spread) + random.nextInt(spread) + baseY - spread, random.nextInt(16));
      feature.place(world, random, pos);
    }
  }

  protected void generateOres() {
    // Each pass uses its own count from settings; a count of zero or below places nothing.
    generateScatteredFeature(settings.coalCount, coalOreFeature, settings.coalMinY, settings.coalMaxY);
    generateScatteredFeature(settings.ironCount, ironOreFeature, settings.ironMinY, settings.ironMaxY);
    generateScatteredFeature(settings.redstoneCount, redstoneOreFeature, settings.redstoneMinY, settings.redstoneMaxY);
    generateScatteredFeature(settings.goldCount, goldOreFeature, settings.goldMinY, settings.goldMaxY);
    generateScatteredFeature(settings.dirtCount, dirtOreFeature, settings.dirtMinY, settings.dirtMaxY);
    generateScatteredFeature(settings.emeraldCount, emeraldOreFeature, settings.emeraldMinY, settings.emeraldMaxY);
    generateScatteredFeature(settings.diamondCount, diamondOreFeature, settings.diamondMinY, settings.diamondMaxY);
    generateScatteredFeature(settings.clayCount, clayFeature, settings.clayMinY, settings.clayMaxY);
    generateScatteredFeature(settings.lapisCount, lapisOreFeature, settings.lapisMinY, settings.lapisMaxY);
    generateScatteredFeature(settings.flowerCount, flowerFeature, settings.flowerMinY, settings.flowerMaxY);
    // The mushroom pass passes mushroomMinY as the centre and mushroomMaxY as the spread, not as a
    // Y range.
    generateCenteredFeature(settings.mushroomCount, mushroomFeature, settings.mushroomMinY, settings.mushroomMaxY);
  }

}
