package unnamed;

import java.util.Random;

/** The tree of the alternate sub-biome, which the mode biome plants two times in three. The tree states no shape for it, so it places nothing. */
public class AltSubBiome extends Feature {
    public AltSubBiome(boolean notify) {
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        return false;
    }
}
