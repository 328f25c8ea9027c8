/*
 * Keeps the chunks the client holds in memory, keyed by packed chunk coordinates in a hash map and
 * also kept in a list that is ticked and counted. loadChunk creates a chunk and registers it in
 * both collections, and unloadChunk removes it from both. getChunk returns one shared placeholder
 * chunk for any position not in the map, so lookups never yield null. Saving, populating and
 * structure or creature queries do no work here.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiplayerChunkCache implements ChunkProvider {
   private static final Logger logger = LogManager.getLogger();
   /**
    * One DummyChunk built at 0,0 and returned for every position that has no loaded chunk; it is
    * never added to the map or list.
    */
   private Chunk emptyChunk;
   private LongHashMap chunkMap = new LongHashMap();
   private List chunkList = Lists.newArrayList();
   private World world;

   public MultiplayerChunkCache(World world) {
      this.emptyChunk = new DummyChunk(world, 0, 0);
      this.world = world;
   }

   @Override
   public boolean chunkExists(int x, int z) {
      return true;
   }

   public void unloadChunk(int x, int z) {
      // For a position that is not loaded this yields the placeholder; only a non-empty chunk gets
      // onUnload, and the two removals then find nothing.
      Chunk chunk = this.getChunk(x, z);

      if (!chunk.isEmpty()) {
         chunk.onUnload();
      }

      this.chunkMap.remove(ChunkPos.cellX(x, z));
      this.chunkList.remove(chunk);
   }

   public Chunk loadChunk(int x, int z) {
      // Each call builds a new chunk, and it is marked loaded only after it is stored in both
      // collections.
      Chunk chunk = new Chunk(this.world, x, z);
      this.chunkMap.put(ChunkPos.cellX(x, z), chunk);
      this.chunkList.add(chunk);
      chunk.setChunkLoaded(true);
      return chunk;
   }

   @Override
   public Chunk getChunk(int x, int z) {
      Chunk chunk = (Chunk)this.chunkMap.get(ChunkPos.cellX(x, z));
      return chunk == null?this.emptyChunk:chunk;
   }

   @Override
   public boolean saveChunks(boolean saveAll, ProgressListener progress) {
      return true;
   }

   @Override
   public void flush() {
   }

   @Override
   public boolean tick() {
      long startTime = System.currentTimeMillis();

      // chunks ticked after the first 5 ms are told they are over budget
      for (Chunk chunk : (List<Chunk>)this.chunkList) {
         chunk.tick(System.currentTimeMillis() - startTime > 5L);
      }

      // Elapsed time covers the whole pass, so one warning is logged when all chunks together took
      // over 100 ms.
      if(System.currentTimeMillis() - startTime > 100L) {
         logger.info("Warning: Clientside chunk ticking took {} ms", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime)});
      }

      return false;
   }

   @Override
   public boolean isLoading() {
      return false;
   }

   @Override
   public void populate(ChunkProvider provider, int x, int z) {
   }

   @Override
   public boolean canPopulate(ChunkProvider provider, Chunk chunk, int x, int z) {
      return false;
   }

   @Override
   public String makeString() {
      // Both sizes are shown because the map and the list are kept separately.
      return "MultiplayerChunkCache: " + this.chunkMap.getSize() + ", " + this.chunkList.size();
   }

   @Override
   public List getPossibleCreatures(EnumCreatureType creatureType, BlockPos pos) {
      return null;
   }

   @Override
   public BlockPos findNearestStructure(World worldIn, String structureName, BlockPos pos) {
      return null;
   }

   @Override
   public int getLoadedChunkCount() {
      return this.chunkList.size();
   }

   @Override
   public void flushChunk(Chunk chunk, int cx, int cz) {
   }

   /**
    * Shifting by 4 divides by 16 rounding toward negative infinity, so block x = -1 maps to chunk
    * -1 and x = 15 to chunk 0.
    */
   @Override
   public Chunk getChunkAt(BlockPos pos) {
      // block coordinates to chunk coordinates
      return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
   }
}
