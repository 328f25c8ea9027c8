/*
 * Decorates a chunk with ores, sometimes a huge tree, and one spawned entity when the chunk is at
 * the origin.
 */
package unnamed;

public class ChunkDecorator extends BiomeDecorator {
    protected Feature placer;

    public ChunkDecorator() {
        placer = new HugeTreeFeature(Blocks.END_STONE);
    }

    @Override
    protected void generateFeatures(Biome world) {
        generateOres();

        // About one chunk in five gets a tree, with its base from 8 to 23 blocks past chunkSource
        // on x and z.
        if (random.nextInt(5) == 0) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            placer.generate(this.world, random, this.world.getTopPos(chunkSource.offset(x, 0, z)));
        }

        // Only the chunk at the origin gets the entity
        if (chunkSource.getX() == 0 && chunkSource.getZ() == 0) {
            DragonEntity structure = new DragonEntity(this.world);
            // The entity appears at height 128 with a random yaw from 0 up to 360 degrees and zero
            // pitch.
            structure.setLocationAndAngles(0, 128, 0, (float) random.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(structure);
        }
    }
}
