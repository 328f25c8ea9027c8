package unnamed;

public class Biomes extends Biome {

    public Biomes(int seed) {
        super(seed);
        // Cleared before adding, so endermen become the only monster spawn and no water or cave
        // spawns remain.
        monsterSpawns.clear();
        BiomeRegistry.clear();
        waterSpawns.clear();
        caveSpawns.clear();

        monsterSpawns.add(new SpawnListEntry(EndermanEntity.class, 10, 4, 4));

        topBlock = Blocks.SURFACE_BLOCK.getDefaultState();
        fillerBlock = Blocks.SURFACE_BLOCK.getDefaultState();
        features = new ChunkDecorator();
    }

    @Override
    public int getSkyColorByTemp(float temperature) { return 0; }
}
