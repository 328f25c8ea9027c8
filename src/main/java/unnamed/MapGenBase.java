package unnamed;

/**
 * Carves caves or ravines into a chunk's stone while the chunk is generated. The tree states no
 * shapes for them, so a carver leaves the chunk as it is.
 */
public class MapGenBase {
    public void generate(ChunkProvider provider, World world, int chunkX, int chunkZ, ChunkPrimer primer) {
    }
}
