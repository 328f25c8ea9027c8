package unnamed;

import java.util.Random;

/** A huge mushroom placed while a biome is decorated. As for HugeMushroomFeature, no shape for it is known, so it places nothing. */
public class BigMushroomFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
