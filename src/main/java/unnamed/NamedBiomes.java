package unnamed;

/**
 * The biome table: every biome of the generation code, built once from its class, registered
 * under its id (Biome.BIOMES) and named here. A biome's variant (Biome.mutate) is registered 128
 * above it. Biome implements this, so the biomes read as Biome.PLAINS; the table is built when
 * either is first used.
 *
 * The generation code names some biomes by the role they play: the biome-edge layer (EdgeLayer)
 * gives the hills an edge, a rim to the plateaus and the roofed forest, a buffer of hills between
 * desert and ice, and turns a swamp beside a dry or cold biome into plains and beside a jungle
 * into jungle edge; the river lines are the RIVER (BORDER), a stretch of ocean walled in by ocean
 * is deep ocean (ENCLOSED), and a village is a desert village on desert (FINISHED) and a plain one
 * elsewhere (FW).
 */
interface NamedBiomes {
    Biome OCEAN = Biome.build(new OceanBiome(0).setName("Ocean").setHeight(-1.0F, 0.1F));
    Biome DEFAULT = OCEAN;
    Biome PLAINS = Biome.build(new SunflowerPlains(1).setName("Plains").setColor(9286496));
    Biome DESERT = Biome.build(new FeatureGenerator(2).setSurface(Blocks.SAND, Blocks.SAND).setName("Desert")
            .setClimate(2.0F, 0.0F).disableRain().setHeight(0.125F, 0.05F));
    Biome EXTREME_HILLS = Biome.build(new ModeBiome(3, false).setName("Extreme Hills").setClimate(0.2F, 0.3F).setHeight(1.0F, 0.5F));
    Biome FOREST = Biome.build(new FlowerForestBiome(4, 0).setName("Forest").setHeight(0.1F, 0.2F));
    Biome TAIGA = Biome.build(new Biome(5).setTrees(new SpruceTreeFeature(), new SpruceTreeFeature(), 10).setName("Taiga")
            .setClimate(0.25F, 0.8F).setHeight(0.2F, 0.2F));
    Biome SWAMP = Biome.build(new Biome(6).setTrees(new OakTreeFeature(), new OakTreeFeature(), 2).setName("Swampland")
            .setClimate(0.8F, 0.9F).setHeight(-0.2F, 0.1F));
    Biome RIVER = Biome.build(new CustomBiome(7).setName("River").setHeight(-0.5F, 0.0F));
    Biome HELL = Biome.build(new DefaultBiome(8).setName("Hell").setClimate(2.0F, 0.0F).disableRain());
    Biome SKY = Biome.build(new Biomes(9).setName("The End").disableRain());
    Biome FROZEN_OCEAN = Biome.build(new OceanBiome(10).setName("FrozenOcean").setClimate(0.0F, 0.5F).setHeight(-1.0F, 0.1F));
    Biome FROZEN_RIVER = Biome.build(new CustomBiome(11).setName("FrozenRiver").setClimate(0.0F, 0.5F).setHeight(-0.5F, 0.0F));
    Biome ICE_PLAINS = Biome.build(new SpikesBiome(12, false).setName("Ice Plains")
            .setClimate(0.0F, 0.5F).setHeight(0.125F, 0.05F));
    Biome MUSHROOM_ISLAND = Biome.build(new VillageBiome(13).setSurface(Blocks.MYCELIUM, Blocks.DIRT).setName("MushroomIsland")
            .setClimate(0.9F, 1.0F).setHeight(0.2F, 0.3F));
    Biome BEACH = Biome.build(new ShoreBiome(14).setSurface(Blocks.SAND, Blocks.SAND).setName("Beach")
            .setClimate(0.8F, 0.4F).setHeight(0.0F, 0.025F));
    Biome JUNGLE = Biome.build(new ForestBiome(15, false).setName("Jungle").setClimate(0.95F, 0.9F).setHeight(0.1F, 0.2F));
    Biome JUNGLE_EDGE = Biome.build(new ForestBiome(16, true).setName("JungleEdge").setClimate(0.95F, 0.8F).setHeight(0.1F, 0.2F));
    Biome DEEP_OCEAN = Biome.build(new OceanBiome(17).setName("Deep Ocean").setHeight(-1.8F, 0.1F));
    Biome SAVANNA = Biome.build(new BiomeGrassland(18).setName("Savanna").setClimate(1.2F, 0.0F).disableRain().setHeight(0.125F, 0.05F));
    Biome BIRCH_FOREST = Biome.build(new FlowerForestBiome(19, 2).setName("Birch Forest").setHeight(0.1F, 0.2F));
    Biome ROOFED_FOREST = Biome.build(new FlowerForestBiome(20, 3).setName("Roofed Forest").setHeight(0.1F, 0.2F));
    Biome MESA = Biome.build(new BadlandsBiome(21, false, false).setName("Mesa").disableRain());
    Biome MESA_PLATEAU_F = Biome.build(new BadlandsBiome(22, false, true).setName("Mesa Plateau F").disableRain().setHeight(1.5F, 0.025F));
    Biome MESA_PLATEAU = Biome.build(new BadlandsBiome(23, false, false).setName("Mesa Plateau").disableRain().setHeight(1.5F, 0.025F));
    Biome EXTREME_HILLS_PLUS = Biome.build(new ModeBiome(24, true).setName("Extreme Hills+").setClimate(0.2F, 0.3F).setHeight(1.0F, 0.5F));
    Biome EXTREME_HILLS_EDGE = Biome.build(new ModeBiome(25, false).setName("Extreme Hills Edge").setClimate(0.2F, 0.3F).setHeight(0.8F, 0.3F));

    Biome desert = DESERT;
    Biome taiga = TAIGA;
    Biome nether = HELL;
    Biome END_STONE = SKY;
    Biome BORDER = RIVER;
    Biome ENCLOSED = DEEP_OCEAN;
    Biome FW = PLAINS;
    Biome FINISHED = DESERT;
    Biome FINISHED_VARIANT = DESERT;
    Biome BRYCE = MESA;
    Biome defaultForest = FOREST;
    Biome variantForest = BIRCH_FOREST;
    Biome secondVariantForest = BIRCH_FOREST;
    Biome commonBiome = PLAINS;
    Biome edgedBiome = EXTREME_HILLS;
    Biome edgedBiomeBorder = EXTREME_HILLS_EDGE;
    Biome borderedBiome = MESA_PLATEAU_F;
    Biome secondBorderedBiome = MESA_PLATEAU;
    Biome sharedBorder = MESA;
    Biome thirdBorderedBiome = ROOFED_FOREST;
    Biome thirdBorder = FOREST;
    Biome guardedBiome = DESERT;
    Biome conflictingBiome = ICE_PLAINS;
    Biome guardedBuffer = EXTREME_HILLS_PLUS;
    Biome sensitiveBiome = SWAMP;
    Biome secondConflictingBiome = TAIGA;
    Biome edgeTriggerBiome = JUNGLE;
    Biome edgeTriggerBorder = JUNGLE_EDGE;

    // The variants, registered 128 above their biomes.
    Biome SUNFLOWER_PLAINS = Biome.mutate(PLAINS);
    Biome EXTREME_HILLS_M = Biome.mutate(EXTREME_HILLS);
    Biome FLOWER_FOREST = Biome.mutate(FOREST);
    Biome ICE_PLAINS_SPIKES = Biome.mutate(ICE_PLAINS);
    Biome SAVANNA_M = Biome.mutate(SAVANNA);
    Biome BIRCH_FOREST_M = Biome.mutate(BIRCH_FOREST);
    Biome ROOFED_FOREST_M = Biome.mutate(ROOFED_FOREST);
    Biome MESA_BRYCE = Biome.mutate(MESA);
    Biome MESA_PLATEAU_F_M = Biome.mutate(MESA_PLATEAU_F);
}
