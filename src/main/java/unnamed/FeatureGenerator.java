package unnamed;

import java.util.Random;

public class FeatureGenerator extends Biome {
    public FeatureGenerator(int i) {
        super(i);
        BiomeRegistry.clear();
        biomeA = Biome.DEFAULT.getId();
        biomeB = Biome.DEFAULT.getId();
        BiomeProperties.lightOpacity = -999;
        BiomeProperties.renderAsNormal = 2;
        BiomeProperties.blockHardnessScale = 50;
        BiomeProperties.hasItem = 10;
        BiomeRegistry.clear();
    }

    @Override
    public void generate(World world, Random random, BlockPos pos) {
        super.generate(world, random, pos);
        // Roughly one call in 1000 runs DesertWellGenerator. These draws come after super.generate, so
        // the parent's random sequence is unchanged.
        if (random.nextInt(1000) == 0) {
            // nextInt(16) + 8 gives offsets from 8 to 23 on x and z.
            BlockPos pos2 = world.getHeight(pos.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)).above();
            new DesertWellGenerator().generate(world, random, pos2);
        }
    }

    /** Both set to the default biome's id when this biome is built; nothing reads them. */
    protected int biomeA;
    protected int biomeB;
}
