/*
 * Builds a debug world in which every valid state of every registered block appears once. A static
 * initializer collects the states into one list and picks the side of a square grid large enough
 * to hold them. generateChunk lays glass at height 60 in every column and asks getDebugBlock which
 * state, if any, goes at height 70 above it. The other ChunkProvider methods return fixed values
 * or do nothing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class DebugLevelSource implements ChunkProvider
{
    private final World world;
    private static final List debugStates = Lists.newArrayList();
    private static final int gridSize;
    
    public DebugLevelSource(World world)
    {
        this.world = world;
    }
    
    @Override
    public Chunk generateChunk(int chunkX, int chunkZ)
    {
        ChunkPrimer primer = new ChunkPrimer();
        for (int z = 0; z < 16; z++)
        {
            for (int x = 0; x < 16; x++)
            {
                // The outer variable z is the local x offset and x the local z offset, which is
                // why setBlock takes (z, height, x).
                int blockX = chunkX * 16 + z;
                int blockZ = chunkZ * 16 + x;
                primer.setBlock(z, 60, x, Blocks.GLASS.getDefaultStateOrNull());
                BlockState debugState = getDebugBlock(blockX, blockZ);
                // Columns without a state keep only the glass.
                if (debugState != null)
                {
                    primer.setBlock(z, 70, x, debugState);
                }
            }
        }
        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        chunk.generateSkylightMap();
        Biome[] biomes = world.getWorldChunkManager().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] blocks = chunk.getBlocks();
        for (int i = 0; i < blocks.length; i++)
        {
            blocks[i] = (byte) biomes[i].biomeId;
        }
        chunk.generateSkylightMap();
        return chunk;
    }
    
    static
    {
        // Appends all valid states of each registered block; for 1000 states the grid side becomes
        // ceil(sqrt(1000)) = 32.
        for (Object obj : Block.REGISTRY)
        {
            Block block = (Block) obj;
            debugStates.addAll(block.getBlockState().getValidStates());
        }
        // Side length of the square grid that holds every state
        gridSize = MathHelper.ceil(MathHelper.sqrt(debugStates.size()));
    }
    
    /**
     * Only positive odd coordinates carry a state, so states stand with one empty column between
     * them. Halving gives the grid cell: x = 5, z = 3 gives cell (2, 1) and index 2 * gridSize +
     * 1, which is 65 when gridSize is 32. An index past the list returns null.
     */
    public static BlockState getDebugBlock(int x, int z)
    {
        BlockState state = null;
        if (x > 0 && z > 0 && x % 2 != 0 && z % 2 != 0)
        {
            int gridX = x / 2;
            int gridZ = z / 2;
            if (gridX <= gridSize && gridZ <= gridSize)
            {
                int index = MathHelper.abs(gridX * gridSize + gridZ);
                if (index < debugStates.size())
                {
                    state = (BlockState) debugStates.get(index);
                }
            }
        }
        return state;
    }
    
    @Override
    public boolean canGenerateAt(int x, int z)
    {
        return true;
    }
    
    @Override
    public void populate(ChunkProvider chunkProvider, int x, int z) {}
    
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
        return "DebugLevelSource";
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
        // Shifting right by 4 floors the division by 16, so block x = -1 lands in chunk -1.
        return generateChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }
    
}
