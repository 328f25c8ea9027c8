package unnamed;

import java.util.Random;

public class FeatureGenerator extends Feature {
    public FeatureGenerator(int i) {
        super(i);
        Registry.clear();
        biomeA = Biome.DEFAULT.getId();
        biomeB = Biome.DEFAULT.getId();
        BiomeProperties.lightOpacity = -999;
        BiomeProperties.renderAsNormal = 2;
        BiomeProperties.blockHardnessScale = 50;
        BiomeProperties.hasItem = 10;
        Registry.clear();
    }

    @Override
    public void generate(World world, Random random, BlockPos pos) {
        super.generate(world, random, pos);
        // Roughly one call in 1000 runs SubGenerator. These draws come after super.generate, so
        // the parent's random sequence is unchanged.
        if (random.nextInt(1000) == 0) {
            // nextInt(16) + 8 gives offsets from 8 to 23 on x and z.
            BlockPos pos2 = world.getChunk(pos.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)).above();
            new SubGenerator().generate(world, random, pos2);
        }
    }
}
