package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Chunk provider that builds 16x128x16 end stone terrain from octave noise sampled on a coarse 3x33x3
 * grid per chunk and linearly interpolated down to blocks.
 */
public class EndDimensionView implements ChunkProvider
{
    private Random random;
    private OctaveNoise minLimitNoise;
    private OctaveNoise maxLimitNoise;
    private OctaveNoise mainNoise;
    public OctaveNoise scaleNoise;
    public OctaveNoise depthNoise;
    private World world;
    private double[] cubeNoise;
    private Biome[] biomes;
    
    public EndDimensionView(World world, long seed)
    {
        this.world = world;
        random = new Random(seed);
        minLimitNoise = new OctaveNoise(random, 16);
        maxLimitNoise = new OctaveNoise(random, 16);
        mainNoise = new OctaveNoise(random, 8);
        scaleNoise = new OctaveNoise(random, 10);
        depthNoise = new OctaveNoise(random, 16);
    }
    
    // Interpolates the coarse noise grid down to single blocks; positive density becomes stone
    public void fillNoiseTerrain(int x, int z, ChunkPrimer primer)
    {
        // Two cells of 8 blocks span the 16-block chunk width, and the extra sample in sizeX and
        // sizeZ is the far edge each cell interpolates toward. 33 vertical samples bound 32 cells
        // of 4 blocks, giving 128 block rows.
        int cellCount = 2;
        int sizeX = cellCount + 1;
        int sizeY = 33;
        int sizeZ = cellCount + 1;
        // Noise coordinates are in cell units, so chunk x starts at grid x*2. The next chunk
        // starts on the sample this one ends on, which keeps chunk seams continuous.
        cubeNoise = sampleNoise(cubeNoise, x * cellCount, 0, z * cellCount, sizeX, sizeY, sizeZ);
        
        for (int cellX = 0; cellX < cellCount; cellX++)
        {
            for (int cellZ = 0; cellZ < cellCount; cellZ++)
            {
                for (int cellY = 0; cellY < 32; cellY++)
                {
                    double yStep = 0.25;
                    // The flat index (x * sizeZ + z) * sizeY + y must match the x, z, y loop order
                    // in sampleNoise.
                    double n00 = cubeNoise[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double n01 = cubeNoise[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    double n10 = cubeNoise[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double n11 = cubeNoise[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    // A quarter of the gap to the next sample up, added once per block row across
                    // the cell's 4 rows.
                    double d00 = (cubeNoise[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - n00) * yStep;
                    double d01 = (cubeNoise[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - n01) * yStep;
                    double d10 = (cubeNoise[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - n10) * yStep;
                    double d11 = (cubeNoise[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - n11) * yStep;
                    
                    for (int subY = 0; subY < 4; subY++)
                    {
                        double stepY = 0.125;
                        double startA = n00;
                        double startB = n01;
                        // One eighth of the corner difference along x, since a cell is 8 blocks
                        // wide.
                        double stepA = (n10 - n00) * stepY;
                        double stepB = (n11 - n01) * stepY;
                        
                        for (int subX = 0; subX < 8; subX++)
                        {
                            double stepX = 0.125;
                            double valueX = startA;
                            // One eighth of the difference along z between the two edge values for
                            // this x column.
                            double stepValue = (startB - startA) * stepX;
                            
                            for (int subZ = 0; subZ < 8; subZ++)
                            {
                                BlockState state = null;
                                if (valueX > 0.0) state = Blocks.END_STONE.getDefaultState();
                                // Block y is subY + cellY * 4, so cellY 31 fills rows 124 to 127.
                                primer.setBlock(subX + cellX * 8, subY + cellY * 4, subZ + cellZ * 8, state);
                                valueX += stepValue;
                            }
                            
                            startA += stepA;
                            startB += stepB;
                        }
                        // Moves the four corner values one block row up before the next subY.
                        n00 += d00;
                        n01 += d01;
                        n10 += d10;
                        n11 += d11;
                    }
                }
            }
        }
    }
    
    /**
     * Scans each column from y 127 down. The first dirt block below air gets top, and up to
     * surfaceDepth dirt blocks under it get filler. Air restarts the run, and blocks that are
     * neither air nor dirt leave the countdown as it is.
     */
    public void carveSurface(ChunkPrimer primer)
    {
        for (int x = 0; x < 16; x++)
        {
            for (int z = 0; z < 16; z++)
            {
                int surfaceDepth = 1;
                int countdown = -1;
                BlockState top = Blocks.END_STONE.getDefaultState();
                BlockState filler = Blocks.END_STONE.getDefaultState();
                for (int y = 127; y >= 0; y--)
                {
                    BlockState state = primer.getBlock(x, y, z);
                    if (state.getBlock().getMaterial() == BlockProperties.AIR)
                    {
                        countdown = -1;
                    }
                    else if (state.getBlock() == Blocks.DIRT)
                    {
                        if (countdown == -1)
                        {
                            if (surfaceDepth <= 0)
                            {
                                top = Blocks.AIR.getDefaultStateOrNull();
                                filler = Blocks.END_STONE.getDefaultState();
                            }
                            countdown = surfaceDepth;
                            if (y >= 0)
                            {
                                primer.setBlock(x, y, z, top);
                            }
                            else
                            {
                                primer.setBlock(x, y, z, filler);
                            }
                        }
                        else if (countdown > 0)
                        {
                            countdown--;
                            primer.setBlock(x, y, z, filler);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public Chunk generateChunk(int chunkX, int chunkZ)
    {
        random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        // The biome array from the previous call is passed back in to be reused.
        biomes = world.getWorldChunkManager().getBiomes(biomes, chunkX * 16, chunkZ * 16, 16, 16);
        // Terrain has to be filled before carveSurface, which reads the blocks written here.
        fillNoiseTerrain(chunkX, chunkZ, primer);
        carveSurface(primer);
        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        byte[] blocks = chunk.getBlocks();
        for (int i = 0; i < blocks.length; i++)
        {
            blocks[i] = (byte) biomes[i].biomeId;
        }
        chunk.generateSkylightMap();
        return chunk;
    }
    
    double[] mainNoiseBuffer;
    double[] minLimitBuffer,maxLimitBuffer;
    double[] scaleBuffer,depthBuffer;
    
    /**
     * ds is allocated only when null, so an array passed in must hold at least sizeX * sizeY *
     * sizeZ values (3 * 33 * 3 = 297 here). Output is written by x, then z, then y. The noise
     * buffers are fields reused across calls.
     */
    private double[] sampleNoise(double[] ds, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
    {
        if (ds == null)
        {
            ds = new double[sizeX * sizeY * sizeZ];
        }
        double coordinateScale = 684.412;
        double heightScale = 684.412;
        scaleBuffer = scaleNoise.generateNoiseOctaves(scaleBuffer, x, z, sizeX, sizeZ, 1.121, 1.121, 0.5);
        depthBuffer = depthNoise.generateNoiseOctaves(depthBuffer, x, z, sizeX, sizeZ, 200.0, 200.0, 0.5);
        double scale2 = coordinateScale * 2.0;
        // Main noise uses 1368.824 / 80 = 17.1103 horizontally and 684.412 / 160 = 4.277575
        // vertically. The limit noises use the unscaled 1368.824 and 684.412.
        mainNoiseBuffer = mainNoise.generateNoiseOctaves(mainNoiseBuffer, x, y, z, sizeX, sizeY, sizeZ, scale2 / 80.0, heightScale / 160.0, scale2 / 80.0);
        minLimitBuffer = minLimitNoise.generateNoiseOctaves(minLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, scale2, heightScale, scale2);
        maxLimitBuffer = maxLimitNoise.generateNoiseOctaves(maxLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, scale2, heightScale, scale2);
        int index = 0;
        for (int xi = 0; xi < sizeX; xi++)
        {
            for (int zi = 0; zi < sizeZ; zi++)
            {
                float fx = (xi + x) / 1.0F;
                float fz = (zi + z) / 1.0F;
                // Height bias shrinks with distance from the world origin
                float bias = 100.0F - MathHelper.sqrt(fx * fx + fz * fz) * 8.0F;
                // fx and fz are in 8-block grid units. A distance of 2.5 gives 80, 10 gives 20,
                // and 25 or more gives -100. The clamps keep bias within -100 to 80.
                if (bias > 80.0F)
                {
                    bias = 80.0F;
                }
                if (bias < -100.0F)
                {
                    bias = -100.0F;
                }
                for (int yi = 0; yi < sizeY; yi++)
                {
                    double value = 0.0;
                    double minLimit = minLimitBuffer[index] / 512.0;
                    double maxLimit = maxLimitBuffer[index] / 512.0;
                    // Maps main noise from -10..10 to 0..1. Outside that range the value snaps to
                    // one limit instead of extrapolating.
                    double blend = (mainNoiseBuffer[index] / 10.0 + 1.0) / 2.0;
                    double noise;
                    if (blend < 0.0)
                    {
                        noise = minLimit;
                    }
                    else if (blend > 1.0)
                    {
                        noise = maxLimit;
                    }
                    else
                    {
                        noise = minLimit + (maxLimit - minLimit) * blend;
                    }
                    // A positive result becomes stone in fillNoiseTerrain.
                    double result = noise - 8.0 + bias;
                    int topSlide = 2;
                    // Above grid row 14 (33 / 2 - 2) the result is pulled toward -3000. At row 32,
                    // t is 18 / 64 = 0.28125, so the clamp to 1 is never reached at this height.
                    if (yi > sizeY / 2 - topSlide)
                    {
                        double t = MathHelper.clamp((yi - (sizeY / 2 - topSlide)) / 64.0F, 0.0, 1.0);
                        result = result * (1.0 - t) + -3000.0 * t;
                    }
                    int bottomSlide = 8;
                    // Below row 8 the result is pulled toward -30. At row 7 the weight is 1/7, and
                    // at row 1 it is exactly 1.
                    if (yi < bottomSlide)
                    {
                        double t2 = (bottomSlide - yi) / (bottomSlide - 1.0F);
                        result = result * (1.0 - t2) + -30.0 * t2;
                    }
                    ds[index] = result;
                    index++;
                }
            }
        }
        return ds;
    }
    
    @Override
    public boolean canGenerateAt(int x, int z)
    {
        return true;
    }
    
    @Override
    public void populate(ChunkProvider chunkProvider, int x, int z)
    {
        // The flag is true only while decorate runs.
        BlockFalling.fallInstantly = true;
        BlockPos pos = new BlockPos(x * 16, 0, z * 16);
        // The biome is read at the block 16,16 from the chunk origin. Decoration draws from
        // world.random, not from this provider's Random.
        world.getBiome(pos.offset(16, 0, 16)).decorate(world, world.random, pos);
        BlockFalling.fallInstantly = false;
    }
    
    @Override
    public boolean populateChunk(ChunkProvider chunkProvider, Chunk chunk, int x, int z)
    {
        return false;
    }
    
    @Override
    public boolean shouldSaveChunk(boolean save, ProgressListener progress)
    {
        return true;
    }
    
    @Override
    public void saveExtraData() {}
    
    @Override
    public boolean isLoaded()
    {
        return false;
    }
    
    @Override
    public boolean canSave()
    {
        return true;
    }
    
    @Override
    public String getName()
    {
        return "RandomLevelSource";
    }
    
    @Override
    public List getPossibleCreatures(EnumCreatureType creatureType, BlockPos pos)
    {
        return world.getBiome(pos).getSpawnableList(creatureType);
    }
    
    @Override
    public BlockPos findNearestStructure(World world, String name, BlockPos pos)
    {
        return null;
    }
    
    @Override
    public int getLoadedCount()
    {
        return 0;
    }
    
    @Override
    public void recreateStructures(Chunk chunk, int x, int z) {}
    
    @Override
    public Chunk provideChunk(BlockPos pos)
    {
        // The >> 4 shift floors toward negative infinity, so block -1 maps to chunk -1. Nothing is
        // cached, and every call generates the chunk again.
        return generateChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }
    
}
