/*
 * Sets up a biome that empties its spawn lists before keeping a single monster spawn entry, uses
 * one surface block for both top and filler, and decorates chunks with ChunkDecorator.
 */
package unnamed;

public class Biomes extends Biome {

    public Biomes(int seed) {
        super(seed);
        monsterSpawns.clear();
        BiomeRegistry.clear();
        waterSpawns.clear();
        ambientSpawns.clear();

        monsterSpawns.add(new SpawnEntry(Enderman.class, 10, 4, 4));

        topBlock = Blocks.SURFACE_BLOCK.getDefaultState();
        fillerBlock = Blocks.SURFACE_BLOCK.getDefaultState();
        decorator = new ChunkDecorator();
    }

    /**
     * The sky color is 0 whatever temperature is passed.
     */
    @Override
    public int getSkyColorByTemp(float temperature) { return 0; }
}
