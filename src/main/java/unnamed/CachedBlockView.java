/*
 * Caches block states and combined light for a 20x20x20 box of positions, starting at the region
 * origin moved back by expand on every axis. getBlockState and getCombinedLight compute a value on
 * first request through the chunk data or ChunkCache, then serve it from arrays indexed by
 * cacheIndex.
 */
package unnamed;

import java.util.Arrays;

/**
 * Cached view of a render region that avoids recalculating
 * block states and light values.
 */
public class CachedBlockView extends ChunkCache {

  private static final BlockState DEFAULT_STATE = Blocks.AIR.getDefaultStateOrNull();
  private final BlockPos origin;

  private int[] cachedValues;
  private BlockState[] cachedStates;

  public CachedBlockView(World from, BlockPos origin, BlockPos size, int expand) {
    super(from, origin, size, expand);
    // Moving back by expand puts index 0 at the lowest corner of the expanded region.
    this.origin = origin.subtract(new Vec3i(expand, expand, expand));

    // -1 marks a light slot not yet computed; states use null for the same purpose.
    cachedValues = new int[8000];
    Arrays.fill(cachedValues, -1);

    cachedStates = new BlockState[8000];
  }

  /** The corner of the expanded region, where the cache's index 0 lies. */
  public BlockPos getOrigin() {
    return origin;
  }

  @Override
  public TileEntity getTileEntity(BlockPos pos) {
    // Chunk coordinates (block >> 4) relative to the cache's first chunk select the column.
    int dx = (pos.getX() >> 4) - minChunkX;
    int dz = (pos.getZ() >> 4) - minChunkZ;

    return chunks[dx][dz].getTileEntity(pos, UpdateType.QUEUED);
  }

  @Override
  public int getCombinedLight(BlockPos pos, int flags) {
    int i = cacheIndex(pos);

    int v = cachedValues[i];
    if (v == -1) {
      v = super.getCombinedLight(pos, flags);
      cachedValues[i] = v;
    }

    return v;
  }

  @Override
  public BlockState getBlockState(BlockPos pos) {
    int i = cacheIndex(pos);

    BlockState state = cachedStates[i];
    if (state == null) {
      state = lookupState(pos);
      cachedStates[i] = state;
    }

    return state;
  }

  private BlockState lookupState(BlockPos pos) {
    // Heights outside 0 to 255 hold no chunk data and read as air's default state.
    if (pos.getY() < 0 || pos.getY() >= 256) {
      return DEFAULT_STATE;
    }

    int dx = (pos.getX() >> 4) - minChunkX;
    int dz = (pos.getZ() >> 4) - minChunkZ;
    return chunks[dx][dz].getBlockState(pos);
  }

  // Index into a 20x20x20 cache relative to the expanded origin.
  private int cacheIndex(BlockPos pos) {
    int dx = pos.getX() - origin.getX();
    int dy = pos.getY() - origin.getY();
    int dz = pos.getZ() - origin.getZ();

    // The index is x-major, then z, then y: one block past the origin on each axis gives 1*400 +
    // 1*20 + 1 = 421. Each offset must lie within 0 to 19.
    return (dx * 20 * 20) + (dz * 20) + dy;
  }
}
