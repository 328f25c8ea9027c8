package unnamed;

/**
 * The biomes the generation code names, each looked up once by its own name among the registered
 * biomes (Biome.byName) when one of them is first read, as Blocks does for the blocks; a name no
 * biome is registered under by then stays null. Biome implements this, so they read as Biome.PLAINS.
 */
interface NamedBiomes {
    Biome PLAINS = Biome.byName("PLAINS");
    Biome OCEAN = Biome.byName("OCEAN");
    Biome DEEP_OCEAN = Biome.byName("DEEP_OCEAN");
    Biome RIVER = Biome.byName("RIVER");
    Biome FROZEN_OCEAN = Biome.byName("FROZEN_OCEAN");
    Biome FROZEN_RIVER = Biome.byName("FROZEN_RIVER");
    Biome DESERT = Biome.byName("DESERT");
    Biome desert = DESERT;
    Biome SAVANNA = Biome.byName("SAVANNA");
    Biome taiga = Biome.byName("taiga");
    Biome nether = Biome.byName("nether");
    Biome END_STONE = Biome.byName("END_STONE");
    Biome BORDER = Biome.byName("BORDER");
    Biome BRYCE = Biome.byName("BRYCE");
    Biome DEFAULT = Biome.byName("DEFAULT");
    Biome ENCLOSED = Biome.byName("ENCLOSED");
    Biome FW = Biome.byName("FW");
    Biome FINISHED = Biome.byName("FINISHED");
    Biome FINISHED_VARIANT = Biome.byName("FINISHED_VARIANT");
    Biome defaultForest = Biome.byName("defaultForest");
    Biome variantForest = Biome.byName("variantForest");
    Biome secondVariantForest = Biome.byName("secondVariantForest");
    Biome commonBiome = Biome.byName("commonBiome");
    Biome edgedBiome = Biome.byName("edgedBiome");
    Biome edgedBiomeBorder = Biome.byName("edgedBiomeBorder");
    Biome borderedBiome = Biome.byName("borderedBiome");
    Biome secondBorderedBiome = Biome.byName("secondBorderedBiome");
    Biome thirdBorderedBiome = Biome.byName("thirdBorderedBiome");
    Biome sharedBorder = Biome.byName("sharedBorder");
    Biome thirdBorder = Biome.byName("thirdBorder");
    Biome guardedBiome = Biome.byName("guardedBiome");
    Biome guardedBuffer = Biome.byName("guardedBuffer");
    Biome conflictingBiome = Biome.byName("conflictingBiome");
    Biome secondConflictingBiome = Biome.byName("secondConflictingBiome");
    Biome sensitiveBiome = Biome.byName("sensitiveBiome");
    Biome edgeTriggerBiome = Biome.byName("edgeTriggerBiome");
    Biome edgeTriggerBorder = Biome.byName("edgeTriggerBorder");
}
