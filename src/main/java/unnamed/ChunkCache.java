/*
 * Holds the chunks covering a box of a World and answers block, light and tile-entity reads by
 * chunk index arithmetic. The constructor fetches every chunk in the box widened by the margin and
 * decides emptiness. Afterwards getBlockState answers air outside the grid, while light and
 * tile-entity reads index the grid directly. Biome and world type go straight to the world.
 */
package unnamed;

public class ChunkCache implements BlockAccess
{
    protected int minChunkX;
    protected int minChunkZ;
    /**
     * Indexed [chunkX - minChunkX][chunkZ - minChunkZ]; getBlockState and the emptiness scan check
     * entries for null.
     */
    protected Chunk[][] chunks;
    protected boolean empty;
    protected World world;
    
    public ChunkCache(final World world, final BlockPos from, final BlockPos to, final int margin) {
        this.world = world;
        // Subtraction binds tighter than >>, and the arithmetic shift floors negatives; e.g.
        // from.x 5, to.x 40 and margin 16 give chunks -1 (from -11) to 3 (from 56), a width of 5.
        this.minChunkX = from.getX() - margin >> 4;
        this.minChunkZ = from.getZ() - margin >> 4;
        final int maxChunkX = to.getX() + margin >> 4;
        final int maxChunkZ = to.getZ() + margin >> 4;
        this.chunks = new Chunk[maxChunkX - this.minChunkX + 1][maxChunkZ - this.minChunkZ + 1];
        this.empty = true;
        for (int x = this.minChunkX; x <= maxChunkX; ++x) {
            for (int z = this.minChunkZ; z <= maxChunkZ; ++z) {
                this.chunks[x - this.minChunkX][z - this.minChunkZ] = world.getChunk(x, z);
            }
        }
        // Only the box without margin decides emptiness: one non-null chunk whose levels between
        // from.y and to.y are not empty clears it.
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                final Chunk chunk = this.chunks[x - this.minChunkX][z - this.minChunkZ];
                if (chunk != null && !chunk.areLevelsEmpty(from.getY(), to.getY())) {
                    this.empty = false;
                }
            }
        }
    }
    
    @Override
    public boolean isEmpty() {
        return this.empty;
    }
    
    @Override
    public TileEntity getTileEntity(final BlockPos pos) {
        // pos must lie in a non-null grid cell, since no range or null check is made here.
        final int x = (pos.getX() >> 4) - this.minChunkX;
        final int z = (pos.getZ() >> 4) - this.minChunkZ;
        return this.chunks[x][z].getTileEntity(pos, UpdateType.IMMEDIATE);
    }
    
    // Sky light goes into the upper bits, block light into the lower bits
    @Override
    public int getCombinedLight(final BlockPos position, int minBlockLight) {
        final int computeLight = this.computeLight(LightType.SKY, position);
        int computeLight2 = this.computeLight(LightType.BLOCK, position);
        // Block light is lifted to minBlockLight; e.g. sky 15, block 3 and minimum 5 give 15 << 20
        // | 5 << 4 = 15728720.
        if (computeLight2 < minBlockLight) {
            computeLight2 = minBlockLight;
        }
        return computeLight << 20 | computeLight2 << 4;
    }
    
    @Override
    public BlockState getBlockState(final BlockPos pos) {
        // Heights outside 0 to 255, cells outside the grid and null chunks all read as air.
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return Blocks.air.getDefaultStateOrNull();
        }
        final int x = (pos.getX() >> 4) - this.minChunkX;
        final int z = (pos.getZ() >> 4) - this.minChunkZ;
        if (x < 0 || x >= this.chunks.length || z < 0 || z >= this.chunks[x].length) {
            return Blocks.air.getDefaultStateOrNull();
        }
        final Chunk chunk = this.chunks[x][z];
        return (chunk != null) ? chunk.getBlockState(pos) : Blocks.air.getDefaultStateOrNull();
    }
    
    @Override
    public Biome getBiome(final BlockPos blockPos) {
        return this.world.getBiome(blockPos);
    }
    
    private int computeLight(final LightType lightType, final BlockPos pos) {
        // Worlds whose provider has no sky report zero sky light.
        if (lightType == LightType.SKY && this.world.provider.hasNoSky()) {
            return 0;
        }
        // Outside the height range, the light type's own lightValue is returned.
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return lightType.lightValue;
        }
        // When getRenderAsNormal is true, the stored value is skipped and the brightest neighbour
        // over all Direction values is taken through getLightFor, which does not recurse; the scan
        // stops early at 15.
        if (this.getBlockState(pos).getBlock().getRenderAsNormal()) {
            int max = 0;
            for (final Direction direction : Direction.values()) {
                final int light = this.getLightFor(lightType, pos.relative(direction));
                if (light > max) {
                    max = light;
                }
                if (max >= 15) {
                    return max;
                }
            }
            return max;
        }
        final int x = (pos.getX() >> 4) - this.minChunkX;
        final int z = (pos.getZ() >> 4) - this.minChunkZ;
        return this.chunks[x][z].getLightFor(lightType, pos);
    }
    
    @Override
    public boolean isAirBlock(final BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial() == BlockProperties.AIR;
    }
    
    /**
     * Reads stored light without the neighbour rule of computeLight, and likewise expects x and z
     * inside the grid.
     */
    public int getLightFor(final LightType lightType, final BlockPos pos) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return lightType.lightValue;
        }
        final int x = (pos.getX() >> 4) - this.minChunkX;
        final int z = (pos.getZ() >> 4) - this.minChunkZ;
        return this.chunks[x][z].getLightFor(lightType, pos);
    }
    
    @Override
    public int getStrongPower(final BlockPos pos, final Direction facing) {
        final BlockState iBlockState = this.getBlockState(pos);
        // The block computes its own power, with this cache as the view it reads.
        return iBlockState.getBlock().getStrongPower(this, pos, iBlockState, facing);
    }
    
    @Override
    public WorldType getWorldType() {
        return this.world.getWorldType();
    }
}
