/*
 * Generates terrain chunks from octave noise and a biome grid, then adds carvers, structures and
 * decorations. provideChunk reseeds the shared Random from the chunk coordinates and fills a
 * ChunkPrimer through setBlocksInChunk. That method computes a 5x5x33 density grid in
 * fillDensities and interpolates it into stone and fluid. provideChunk then lets each biome build
 * its surface, runs the enabled carvers and structure generators, and stores biome ids in the
 * chunk. populate later places structures, lakes, dungeons, decoration, mobs, ice and snow from a
 * seed mixed with the world seed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomLevelSource implements ChunkProvider {


    /**
     * Fluid for non-solid blocks below sea level; the constructor switches it to lava when the
     * parsed settings ask for it.
     */
    private Block fillBlock = Stronghold.water;
    private double[] surfaceHeights = new double[256];

    /**
     * Shared by provideChunk and populate; each reseeds it at its start.
     */
    private Random random;

    /**
     * Noise blended into the densities (lower bound of the interpolation)
     */
    private OctaveNoise noiseA;

    /**
     * Noise blended into the densities (upper bound of the interpolation)
     */
    private OctaveNoise noiseB;

    /**
     * Noise that selects between the two density noises
     */
    private OctaveNoise depthNoise;

    /**
     * Noise for the surface heights handed to the biomes when they build their surface
     */
    private OctaveNoise scaleNoise;

    public OctaveNoise surfaceNoise;
    public OctaveNoise detailNoise;
    public OctaveNoise terrainNoise;

    private World level;

    private final boolean featuresEnabled;
    private WorldType biome;

    private MapGenBase caveGenerator = new CaveCarver();
    private MapGenStronghold stronghold = new MapGenStronghold();
    private VillageStructure villageGenerator = new VillageStructure();
    private Structure strongholdGenerator = new TempleStructure();
    private MonumentFeature dungeonGenerator = new MonumentFeature();

    private MapGenBase ravineGenerator = new MapGenRavine();
    private MineshaftGenerator mineshaftGenerator = new MineshaftGenerator();

    private BiomeSettings settings;

    /**
     * Holds two layouts in turn. setBlocksInChunk fills it with a 10x10 grid of 4-block cells, and
     * provideChunk then overwrites it with 16x16 per-block biomes.
     */
    private Biome[] biomeCells;

    /**
     * Holds the overall noise array used in chunk generation
     */
    private final double[] densities;

    /**
     * Weights for the 5x5 biome neighbourhood, indexed dx + 2 + (dz + 2) * 5 and filled in the
     * constructor.
     */
    private final float[] falloffTable;

    // Buffers for noise generation
    double[] lowResNoise;
    double[] temperatureNoise;
    double[] humidityNoise;
    double[] rainfallNoise;

    public RandomLevelSource(World level, long seed, boolean featuresEnabled, String generatorOptions) {
        this.level = level;
        this.featuresEnabled = featuresEnabled;
        this.biome = level.getWorldInfo().getTerrainType();

        // All seven noise generators take their setup from this one seeded Random, so their
        // construction order fixes each generator's values for a given seed.
        this.random = new Random(seed);

        this.noiseA = new OctaveNoise(random, 16);
        this.noiseB = new OctaveNoise(random, 16);
        this.depthNoise = new OctaveNoise(random, 8);
        this.scaleNoise = new OctaveNoise(random, 4);
        this.surfaceNoise = new OctaveNoise(random, 10);
        this.detailNoise = new OctaveNoise(random, 16);
        this.terrainNoise = new OctaveNoise(random, 8);

        // Holds 5 x 5 columns of 33 samples; index (i * 5 + j) * 33 + height matches the writes in
        // fillDensities and the reads in setBlocksInChunk.
        densities = new double[825];
        falloffTable = new float[25];

        for(int x = -2; x <= 2; x++) {
            for(int z = -2; z <= 2; z++) {
                // Weight falls with distance from the centre: about 22.4 at the centre (10 /
                // sqrt(0.2)) and about 3.5 at a corner (10 / sqrt(8.2)). The 0.2 keeps the centre
                // finite.
                float f = 10.0F / MathHelper.sqrt(x * x + z * z + 0.2F);
                falloffTable[x + 2 + (z + 2) * 5] = f;
            }
        }

        // Setup structure-related options
        if (generatorOptions != null) {
            this.settings = BiomeSettingsFactory.parse(generatorOptions).getBiome();
            // settings.isChested picks lava over water as the fill.
            fillBlock = settings.isChested ? Stronghold.lava : Stronghold.water;
        }
    }

    public void setBlocksInChunk(int chunkX, int chunkZ, ChunkPrimer primer) {
        // Biome cells are 4 blocks wide. Starting 2 cells before the chunk and spanning 10 cells
        // gives the margin that the 5x5 window in fillDensities reads around each sample column.
        biomeCells = level.getBiomeProvider().sample(biomeCells, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);

        int cellsPerRegion = 5;
        int cellsRegionLength = 4;

        // Chunk coordinates times 4 give the density sample origin, one sample per 4 blocks
        // horizontally.
        fillDensities(chunkX * cellsRegionLength, 0, chunkZ * cellsRegionLength);

        // Interpolate chunk cells

        // The densities form a 5x5x33 grid; every cell between neighbouring grid points is a 4x8x4 block
        // region whose values are interpolated trilinearly from the cell's corners
        for(int r1 = 0; r1 < cellsRegionLength; r1++) {
            int planeBaseStart = r1 * cellsPerRegion;
            final int planeBaseEnd = (r1 + 1) * cellsPerRegion;

            for(int z = 0; z < cellsRegionLength; z++) {
                // Avoid multiplications inside the nested for loops by precalculating the flattened offsets
                int baseStartX0Z0 = (planeBaseStart + z) * 33;
                int baseStartX0Z1 = (planeBaseStart + z + 1) * 33;
                int baseStartX1Z0 = (planeBaseEnd + z) * 33;
                int baseStartX1Z1  = (planeBaseEnd + z + 1) * 33;

                // Each of the 32 vertical cells spans 8 blocks, so 0.125 is the per-block step.
                // Reading sample y + 1 is why each column holds 33 values.
                for(int y = 0; y < 32; y++) {
                    final double yInterpScalar = 0.125;

                    double buffA_000 = densities[baseStartX0Z0 + y];
                    double buffA_001 = densities[baseStartX0Z1 + y];
                    double buffA_100 = densities[baseStartX1Z0 + y];
                    double buffA_101 = densities[baseStartX1Z1 + y];
                    final double buffB_000 = (densities[baseStartX0Z0 + y + 1] - buffA_000) * yInterpScalar;
                    final double buffB_001 = (densities[baseStartX0Z1 + y + 1] - buffA_001) * yInterpScalar;
                    final double buffB_100 = (densities[baseStartX1Z0 + y + 1] - buffA_100) * yInterpScalar;
                    final double buffB_101 = (densities[baseStartX1Z1 + y + 1] - buffA_101) * yInterpScalar;

                    for(int localY = 0; localY < 8; ++localY) {
                        final double smallGradScalar = 0.25;
                        double dst0_baseZ0 = buffA_000;
                        double dst1_baseZ1 = buffA_001;
                        // These are per-block steps along x (a quarter of a 4-block cell), added
                        // after each localX.
                        double dst2_baseZ0 = (buffA_100 - buffA_000) * smallGradScalar;
                        double dst3_baseZ1 = (buffA_101 - buffA_001) * smallGradScalar;

                        for(int localX = 0; localX < 4; ++localX) {
                            double val0 = dst0_baseZ0;
                            // Per-block step along z between the two interpolated edge values.
                            final double baseLerpX = (dst1_baseZ1 - dst0_baseZ0) * 0.25;

                            // Start one step before the first point, the loop adds the step before each use
                            val0 -= baseLerpX;

                            for(int localZ = 0; localZ < 4; ++localZ) {
                                val0 += baseLerpX;
                                // Positive density becomes stone; otherwise blocks under sea level
                                // get the fill fluid and the rest are left unset. Take four equal
                                // corners going from 8 to 0 over one cell: they fall by 1 per
                                // block, giving 8, 7, ..., 1 and 8 blocks of stone.
                                if(val0 > 0.0) {
                                    primer.setBlock(r1 * 4 + localX, y * 8 + localY, z * 4 + localZ, Stronghold.stone.getDefaultState());
                                }  else if(y * 8 + localY < settings.seaLevel) {
                                    primer.setBlock(r1 * 4 + localX, y * 8 + localY, z * 4 + localZ, fillBlock.getDefaultState());
                                }
                            }

                            // Update buffers for next iteration
                            dst0_baseZ0 += dst2_baseZ0;
                            dst1_baseZ1 += dst3_baseZ1;
                        }

                        // Moves the four edge values one block up for the next localY.
                        buffA_000 += buffB_000;
                        buffA_001 += buffB_001;
                        buffA_100  += buffB_100;
                        buffA_101 += buffB_101;
                    }
                }
            }
        }
    }







    /**
     * Replaces the stone that was placed in with blocks that match the biome
     */
    public void replaceBiomeBlocks(int chunkX, int chunkZ, ChunkPrimer primer, Biome[] biomesForGeneration) {
        double d = 0.03125;
        // d * 2 gives a horizontal scale of 0.0625 for the 16x16 height sample taken at the
        // chunk's block origin.
        this.surfaceHeights = this.scaleNoise.sample(this.surfaceHeights, chunkX * 16, chunkZ * 16, 16, 16, d * 2.0, d * 2.0, 1.0);

        for(int x = 0; x < 16; ++x) {
            for(int z = 0; z < 16; ++z) {
                // Both the biome array and surfaceHeights are read at z + x * 16.
                Biome currChunk = biomesForGeneration[z + x * 16];

                double height = surfaceHeights[z + x * 16];

                // Each biome rewrites its column from the stone and fluid placed earlier, using
                // the shared Random and the sampled height.
                currChunk.buildSurface(level, random, primer, chunkX * 16 + x, chunkZ * 16 + z, height);
            }
        }
    }

    /**
     * Returns a new chunk of the specified chunk coordinates
     */
    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        // Seeding from chunk coordinates alone makes the Random draws in replaceBiomeBlocks repeat
        // whenever the same chunk is generated; chunk (1, 0) gives seed 341873128712.
        this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);

        // Sets the blocks in the chunk from the density noise
        ChunkPrimer primer = new ChunkPrimer();
        // This must run before biomeCells is overwritten below, because fillDensities reads the
        // 10x10 cell grid from it.
        this.setBlocksInChunk(chunkX, chunkZ, primer);

        this.biomeCells = this.level.getBiomeProvider().getBiomes(this.biomeCells, chunkX * 16, chunkZ * 16, 16, 16);

        // Replaces blocks depending on the biome
        this.replaceBiomeBlocks(chunkX, chunkZ, primer, this.biomeCells);

        // Caves and ravines ignore featuresEnabled, while each structure generator below needs
        // both its own flag and featuresEnabled.
        if(this.settings.useCaves) {
            this.caveGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useRavines) {
            this.ravineGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useStrongholdGenerator && this.featuresEnabled) {
            this.strongholdGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useVillages && this.featuresEnabled) {
            this.villageGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useStrongholds && this.featuresEnabled) {
            this.stronghold.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useDungeons && this.featuresEnabled) {
            this.dungeonGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        if(this.settings.useMineshafts && this.featuresEnabled) {
            this.mineshaftGenerator.generate(this, this.level, chunkX, chunkZ, primer);
        }

        Chunk resultingChunk = new Chunk(this.level, primer, chunkX, chunkZ);

        byte[] biomeMap = resultingChunk.getBiomeArray();

        // Store the biome ids of this chunk
        for(int biomeIdx = 0; biomeIdx < biomeMap.length; ++biomeIdx) {
            // Copies the per-block biome ids sampled above into the chunk's biome array.
            biomeMap[biomeIdx] = (byte)this.biomeCells[biomeIdx].id;
        }

        resultingChunk.generateSkylightMap();

        return resultingChunk;
    }

    /**
     * Fills the noise densities used for generating the terrain
     * x,y,z specifies the start position of the generation anchor in the world
     */
    private void fillDensities(int x, int y, int z) {
        // Two density noises are blended, the low res noise selects between them

        final int cellsPerRegion = 5;

        // One 5x5 sample per column, used below as a low-frequency height variation.
        this.rainfallNoise = this.detailNoise.sample(this.rainfallNoise, x, z, cellsPerRegion, cellsPerRegion, settings.rainfallScaleX, settings.rainfallScaleZ, settings.rainfallScaleExponent);

        final float xzSmoothingFactor = settings.coordinateScale;
        final float ySmoothingFactor = settings.heightScale;

        // These three 5x33x5 samples share one layout and are walked by ySmoothingIndex in step
        // with densities.
        this.lowResNoise = this.depthNoise.sample(this.lowResNoise, x, y, z, cellsPerRegion, 33, cellsPerRegion,
                xzSmoothingFactor / settings.lowResScaleX, ySmoothingFactor / settings.lowResScaleY, xzSmoothingFactor / settings.lowResScaleZ);
        this.temperatureNoise = this.noiseA.sample(this.temperatureNoise, x, y, z, cellsPerRegion, 33, cellsPerRegion,
                xzSmoothingFactor, ySmoothingFactor, xzSmoothingFactor);
        this.humidityNoise = this.noiseB.sample(this.humidityNoise, x, y, z, cellsPerRegion, 33, cellsPerRegion,
                xzSmoothingFactor, ySmoothingFactor, xzSmoothingFactor);

        int xzSmoothingIndex = 0;
        int ySmoothingIndex = 0;

        for(int i = 0; i < cellsPerRegion; ++i) {
            for(int j = 0; j < cellsPerRegion; ++j) {
                float reducedDATAOneHuntridd = 0.0F;
                float baseHeight = 0.0F;
                float smoothingDataBase = 0.0F;

                int offsetExcludingCentralCell = 2;
                int offsetCentralCell = 2;

                // The offset of 2 centres the window: column (i, j) reads cells i to i + 4 and j
                // to j + 4 of the 10x10 grid, indexed x + z * 10.
                Biome currentCell = this.biomeCells[(i + offsetCentralCell) + (j + offsetCentralCell) * 10];

                for(int x2 = -offsetExcludingCentralCell; x2 <= offsetExcludingCentralCell; ++x2) {
                    for(int z2 = -offsetExcludingCentralCell; z2 <= offsetExcludingCentralCell; ++z2) {
                        // Weighted average across the neighbouring biome cells.
                        // The valid ranges will be -2 to 2 (25 biomes looped across)
                        Biome neighbourCell = this.biomeCells[(i + x2 + offsetCentralCell) + (j + z2 + offsetCentralCell) * 10];

                        float currentAxisLODSize = settings.depthOffset + neighbourCell.baseHeight * settings.depthWeight;
                        float baseHeightIdeal = settings.scaleOffset + neighbourCell.heightVariation * settings.scaleWeight;

                        // Some special behaviour for amplified terrain
                        if(biome == WorldType.amplified && currentAxisLODSize > 0.0F) {
                            // Only positive depths are stretched here: depth 0.5 becomes 2, and
                            // scale 0.1 becomes 1.4.
                            currentAxisLODSize = 1.0F + currentAxisLODSize * 2.0F;
                            baseHeightIdeal = 1.0F + baseHeightIdeal * 4.0F;
                        }

                        // Closer neighbours weigh more through falloffTable, and dividing by depth
                        // + 2 lowers the weight of deep cells; depth 0 at the centre gives 22.4 /
                        // 2 = 11.2.
                        float f17 = this.falloffTable[x2 + 2 + (z2 + 2) * 5] / (currentAxisLODSize + 2.0F);

                        // Neighbours higher than the centre cell count half
                        if(neighbourCell.baseHeight > currentCell.baseHeight) {
                            f17 /= 2.0F;
                        }

                        reducedDATAOneHuntridd += baseHeightIdeal * f17;
                        baseHeight += currentAxisLODSize * f17;
                        smoothingDataBase += f17;
                    }
                }

                // Dividing by the weight sum turns both sums into weighted averages.
                baseHeight /= smoothingDataBase;
                reducedDATAOneHuntridd /= smoothingDataBase;

                // We always have 0.1 as baseline incline of our height
                float baseGradient = reducedDATAOneHuntridd * 0.9F + 0.1F;

                // Maps the averaged depth to a height offset: depth 0.125 gives (0.5 - 1) / 8 =
                // -0.0625.
                float baseHeightTmp = (baseHeight * 4.0F - 1.0F) / 8.0F;

                // Rainfall noise is scaled down and folded: negatives are mirrored at 0.3
                // strength, then v * 3 - 2 ends between about -0.357 and 0 or between 0 and 0.125.
                // Noise 8000 gives 1, then 0.125; noise 0 gives -2, clamped to -1, then about
                // -0.357.
                double variationLowFrequency =
                        (double)rainfallNoise[xzSmoothingIndex] / 8000.0;
                if (variationLowFrequency < 0.0) {
                    variationLowFrequency = -variationLowFrequency * 0.3;
                }
                variationLowFrequency = variationLowFrequency * 3.0 - 2.0;

                if (variationLowFrequency < 0.0) {
                    variationLowFrequency = variationLowFrequency / 2.0;
                    if (variationLowFrequency < -1.0) {
                        variationLowFrequency = -1.0;
                    }
                    variationLowFrequency = variationLowFrequency / 1.4;
                    variationLowFrequency = variationLowFrequency / 2.0;
                } else {
                    if (variationLowFrequency > 1.0) {
                        variationLowFrequency = 1.0;
                    }
                    variationLowFrequency = variationLowFrequency / 8.0;
                }

                // Advances once per column, 25 times in all, while ySmoothingIndex advances once
                // per sample.
                ++xzSmoothingIndex;
                double xAxisVariationHFreq = baseHeightTmp;
                double yAxisVariationHFreq = baseGradient;

                xAxisVariationHFreq += variationLowFrequency * 0.2;
                xAxisVariationHFreq = xAxisVariationHFreq * (double)settings.baseSize / 8.0;
                // heightIncrement is the sample height where d6 is zero; samples below it gain
                // density and samples above it lose it.
                double heightIncrement = (double)settings.baseSize + xAxisVariationHFreq * 4.0;

                // Each column writes 33 values. The blend weight (lowRes / 10 + 1) / 2 is 0.5 for
                // a low-res value of 0, which mixes the two noises evenly before d6 is subtracted.
                for (int height = 0; height < 33; ++height) {
                    // Dividing by the averaged gradient makes cells with a low scale change
                    // density faster with height.
                    double d6 = ((double)height - heightIncrement) * (double) settings.heightStretch * 128.0 / 256.0 / yAxisVariationHFreq;

                    if (d6 < 0.0) {
                        // Below heightIncrement the term grows four times as fast, which pushes
                        // density up under the surface.
                        d6 *= 4.0;
                    }

                    // Blend the two density noises, selected by the low res noise
                    double generatedDensity = MathHelper.lerp(temperatureNoise[ySmoothingIndex] / settings.temperatureScale, humidityNoise[ySmoothingIndex] / settings.humidityScale,
                            ((double)lowResNoise[ySmoothingIndex] / 10.0 + 1.0) / 2.0) - d6;

                    // Fade the topmost values towards -10
                    if (height > 29) {
                        // Heights 30, 31 and 32 give d8 of 1/3, 2/3 and 1, so the top sample is
                        // exactly -10.
                        double d8 = (float)((height - 29) / 3.0F);
                        generatedDensity = generatedDensity * (1.0 - d8) + -10.0 * d8;
                    }

                    densities[ySmoothingIndex] = generatedDensity;
                    ++ySmoothingIndex;
                }
            }
        }
    }


    @Override
    public boolean canGenerateAt(int x, int z) {
        return true;
    }

    /**
     * Populates chunk with structures, lakes, features and biome decorations
     */
    @Override
    public void populate(ChunkProvider provider, int chunkX, int chunkZ) {

        // Raised for the whole population pass and lowered again at the end of this method.
        BlockFalling.fallInstantly = true;

        int xAxisOffset = chunkX * 16;
        int zAxisOffset = chunkZ * 16;
        BlockPos blockpos = new BlockPos(xAxisOffset, 0, zAxisOffset);
        // The biome for the whole pass is read 16 blocks along both x and z from the chunk origin.
        Biome biome = this.level.getBiome(blockpos.offset(16, 0, 16));
        this.random.setSeed(this.level.getSeed());

        // Halving, doubling and adding 1 makes each multiplier odd: 10 gives 11, and -7 gives -5.
        long l1 = this.random.nextLong() / 2L * 2L + 1L;
        long l2 = this.random.nextLong() / 2L * 2L + 1L;
        // Addition binds tighter than ^, so the seed is (chunkX * l1 + chunkZ * l2) XOR the world
        // seed.
        this.random.setSeed((long) chunkX * l1 + (long)chunkZ * l2 ^ this.level.getSeed());

        boolean strongholdGenerated = false;
        ChunkPos chunkposition = new ChunkPos(chunkX, chunkZ);

        if(this.settings.useStrongholdGenerator && featuresEnabled) {
            strongholdGenerator.generateStructure(this.level, random, chunkposition);
        }

        if(this.settings.useVillages && featuresEnabled) {
            // Only the village result is kept; when it reports a structure, the water and lava
            // lakes below are skipped.
            strongholdGenerated = villageGenerator.generateStructure(this.level, random, chunkposition);
        }

        if(this.settings.useStrongholds && featuresEnabled) {
            this.stronghold.generateStructure(this.level, random, chunkposition);
        }

        if(this.settings.useDungeons && featuresEnabled) {
            this.dungeonGenerator.generateStructure(this.level, random, chunkposition);
        }

        if(this.settings.useMineshafts && featuresEnabled) {
            this.mineshaftGenerator.generateStructure(this.level, random, chunkposition);
        }

        // The conditions short-circuit, so the random draw happens only when the earlier checks
        // pass; reordering them would shift every later random value.
        if (biome != Biome.desert && biome != Biome.taiga
                && settings.useWaterFeature && !strongholdGenerated && this.random.nextInt(this.settings.waterFeatureChance) == 0) {
            int x = this.random.nextInt(16) + 8;
            int y = this.random.nextInt(256);
            int z = this.random.nextInt(16) + 8;

            (new LakeFeature(Stronghold.water)).generate(this.level, random, blockpos.offset(x, y, z));

        }

        // nextInt runs before useLavaFeature is checked, so a value is drawn even when lava lakes
        // are off.
        if(!strongholdGenerated && this.random.nextInt(this.settings.lavaFeatureChance / 10) == 0 && this.settings.useLavaFeature) {
            int x = this.random.nextInt(16) + 8;
            // Nesting nextInt biases the height towards low values, within 0 to 254.
            int y = this.random.nextInt(this.random.nextInt(248) + 8);
            int z = this.random.nextInt(16) + 8;

            // At height 63 and above, a lava lake needs an extra 1 in lavaFeatureChance / 8
            // chance.
            if(y < 63 || this.random.nextInt(this.settings.lavaFeatureChance / 8) == 0) {
                (new LakeFeature(Stronghold.lava)).generate(this.level, this.random, blockpos.offset(x, y, z));
            }
        }

        if(this.settings.useFeatures) {
            // featureCount dungeon attempts, each at a random height and at x and z between 8 and
            // 23 blocks from the chunk origin.
            for(int l7 = 0; l7 < this.settings.featureCount; ++l7) {
                int x3 = this.random.nextInt(16) + 8;
                int y3 = this.random.nextInt(256);
                int z3 = this.random.nextInt(16) + 8;

                (new DungeonFeature()).generate(this.level, this.random, blockpos.offset(x3, y3, z3));
            }
        }

        // BIOME DECORATION PASS
        biome.decorate(this.level, this.random, new BlockPos(xAxisOffset, 0, zAxisOffset));

        // Mob spawning uses the 16x16 area offset by 8 blocks, the same area the ice and snow scan
        // covers.
        MobSpawner.populate(this.level, biome, xAxisOffset + 8, zAxisOffset + 8, 16, 16, this.random);

        // The offset of 8 makes the scan cover blocks 8 to 23 from the chunk origin.
        blockpos = blockpos.offset(8, 0, 8);
        for(int x = 0; x < 16; ++x) {
            for(int z = 0; z < 16; ++z) {

                // Ice goes on the block below the top position and a snow layer on the top
                // position itself; flag 2 is passed to setBlock for both.
                BlockPos blockBelowPos = this.level.getTopBlock(blockpos.offset(x, 0, z));
                BlockPos pos = blockBelowPos.below();

                if ((this.level.canFreeze(pos))) {
                    this.level.setBlock(pos, Stronghold.ice.getDefaultState(), 2);
                }

                if ((this.level.canSnow(blockBelowPos, true))) {
                    this.level.setBlock(blockBelowPos, Stronghold.snowLayer.getDefaultState(), 2);
                }

            }
        }

        BlockFalling.fallInstantly = false;
    }

    @Override
    public boolean generateStructures(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ) {
        boolean generated = false;
        // Only mineshafts are retried here, and only while the chunk's inhabited time is below
        // 3600; the result is true when the generator reports it placed something.
        if (this.settings.useMineshafts && this.featuresEnabled && chunk.getInhabitedTime() < 3600L) {
            generated |= this.mineshaftGenerator.generateStructure(this.level, this.random, new ChunkPos(chunkX, chunkZ));
        }
        return generated;
    }

    @Override
    public boolean shouldSaveChunk(boolean saveEverything, ProgressListener progressListener) {
        return true;
    }

    @Override
    public void saveExtraData() {}

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "RandomLevelSource";
    }

    @Override
    public List getPossibleCreatures(EnumCreatureType creatureType, BlockPos pos) {
        Biome biome = this.level.getBiome(pos);
        if (this.featuresEnabled) {
            // With features on, monster spawns inside a dungeonGenerator or mineshaft structure
            // use that structure's list instead of the biome's.
            if (creatureType == EnumCreatureType.MONSTER && this.dungeonGenerator.isInside(pos)) {
                return this.dungeonGenerator.getSpawnList();
            }
            if (creatureType == EnumCreatureType.MONSTER && this.settings.useMineshafts && this.mineshaftGenerator.isInside(this.level, pos)) {
                return this.mineshaftGenerator.getSpawnList();
            }
        }
        return biome.getSpawnableList(creatureType);
    }

    @Override
    public BlockPos getStrongholdGen(World world, String name, BlockPos pos) {
        // Only the name "Stronghold" is answered, from the stronghold field; any other name gives
        // null.
        return "Stronghold".equals(name) && this.stronghold != null ? this.stronghold.getNearestStructurePos(world, pos) : null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
        // Reruns the structure generators that provideChunk uses, with a null primer and without
        // caves or ravines.
        if(this.settings.useStrongholdGenerator && featuresEnabled) {
            this.strongholdGenerator.generate(this, this.level, chunkX, chunkZ, null);
        }

        if(this.settings.useVillages && featuresEnabled) {
            this.villageGenerator.generate(this, this.level, chunkX, chunkZ, null);
        }

        if(this.settings.useStrongholds && featuresEnabled) {
            this.stronghold.generate(this, this.level, chunkX, chunkZ, null);
        }

        if(this.settings.useDungeons && featuresEnabled) {
            this.dungeonGenerator.generate(this, this.level, chunkX, chunkZ, null);
        }

        if(this.settings.useMineshafts && featuresEnabled) {
            this.mineshaftGenerator.generate(this, this.level, chunkX, chunkZ, null);
        }
    }


    /**
     * Returns a new chunk
     */
    @Override
    public Chunk provideChunk(BlockPos blockpos) {
        // Shifting right by 4 turns block coordinates into chunk coordinates and floors them, so x
        // = -1 lands in chunk -1.
        return this.provideChunk(blockpos.getX() >> 4, blockpos.getZ() >> 4);
    }

}
